// Stand-in for the host's RECORDSTATUS code table.
package norvora.codetable.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.util.type.CodeTableItem;

/** A code of the RECORDSTATUS code table. */
public final class RECORDSTATUSEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final RECORDSTATUSEntry NORMAL = new RECORDSTATUSEntry(RECORDSTATUS.NORMAL);

  public static final RECORDSTATUSEntry CANCELLED = new RECORDSTATUSEntry(RECORDSTATUS.CANCELLED);

  private RECORDSTATUSEntry(final String code) {
    super(RECORDSTATUS.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static RECORDSTATUSEntry get(final String code) {
    return new RECORDSTATUSEntry(code);
  }
}
