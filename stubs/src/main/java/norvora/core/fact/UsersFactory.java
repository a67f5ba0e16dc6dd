// Stand-in for the host's user entity factory.
package norvora.core.fact;

import norvora.core.intf.Users;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

/** Makes the Users entity, which reads the host's Users table. */
public final class UsersFactory {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    UsersDtls.class, UsersKey.class, DataAccess.kNoArg2Class, "read", "Users", "read", false,
    null, false));

  private UsersFactory() {
  }

  public static Users newInstance() {
    return key -> (UsersDtls) kRead.execute(null, key, false);
  }
}
