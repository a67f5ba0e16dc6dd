// Stand-in for the host's user entity.
package norvora.core.intf;

import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** The host's users. */
public interface Users {

  /** The user of the key; none: RecordNotFoundException. */
  UsersDtls read(UsersKey key) throws AppException, InformationalException;
}
