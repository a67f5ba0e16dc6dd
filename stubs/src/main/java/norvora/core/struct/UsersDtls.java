// Stand-in for the host's user details struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

/** A row of the host's Users table. */
public final class UsersDtls extends Struct<UsersDtls> {

  private static final long serialVersionUID = 1L;

  public String userName = "";

  /** A RECORDSTATUS code; RST1 is active. */
  public String statusCode = "";
}
