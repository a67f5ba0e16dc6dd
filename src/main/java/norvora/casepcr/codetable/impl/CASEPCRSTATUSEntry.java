/*
 * Turns CASEPCRSTATUS codes into typed items. The CURRENT and SUPERSEDED constants are shared, and
 * get wraps any other code.
 */
package norvora.casepcr.codetable.impl;

import norvora.casepcr.codetable.CASEPCRSTATUS;
import norvora.util.type.CodeTableItem;

/** A code of the CASEPCRSTATUS code table. */
public final class CASEPCRSTATUSEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final CASEPCRSTATUSEntry CURRENT = new CASEPCRSTATUSEntry(CASEPCRSTATUS.CURRENT);

  public static final CASEPCRSTATUSEntry SUPERSEDED = new CASEPCRSTATUSEntry(CASEPCRSTATUS.SUPERSEDED);

  private CASEPCRSTATUSEntry(final String code) {
    // Each entry carries the CASEPCRSTATUS table name along with its code.
    super(CASEPCRSTATUS.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static CASEPCRSTATUSEntry get(final String code) {
    // A new object is made on each call, so the result is never the constant instance itself.
    return new CASEPCRSTATUSEntry(code);
  }
}
