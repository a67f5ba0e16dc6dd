// Stand-in for the host's user key struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

/** The key of the host's Users table. */
public final class UsersKey extends Struct<UsersKey> {

  private static final long serialVersionUID = 1L;

  public String userName = "";
}
