/*
 * Turns codes of the CASEPCRRUNPOINTS table into typed code-table items. There are three fixed
 * constants, a get method that wraps any code, and a default.
 */
package norvora.casepcr.codetable.impl;

import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.util.type.CodeTableItem;

/** A code of the CASEPCRRUNPOINTS code table. */
public final class CASEPCRRUNPOINTSEntry extends CodeTableItem {

  /**
   * A fixed serialVersionUID keeps the serialized form stable.
   */
  private static final long serialVersionUID = 1L;

  public static final CASEPCRRUNPOINTSEntry USERINITIATED = new CASEPCRRUNPOINTSEntry(CASEPCRRUNPOINTS.USERINITIATED);

  public static final CASEPCRRUNPOINTSEntry EVIDENCEAPPLIED = new CASEPCRRUNPOINTSEntry(CASEPCRRUNPOINTS.EVIDENCEAPPLIED);

  public static final CASEPCRRUNPOINTSEntry EVIDENCEUPDATED = new CASEPCRRUNPOINTSEntry(CASEPCRRUNPOINTS.EVIDENCEUPDATED);

  private CASEPCRRUNPOINTSEntry(final String code) {
    // Every entry is tied to the CASEPCRRUNPOINTS table name, whatever its code.
    super(CASEPCRRUNPOINTS.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static CASEPCRRUNPOINTSEntry get(final String code) {
    // Builds a new object on every call, even for a code that has a constant.
    return new CASEPCRRUNPOINTSEntry(code);
  }

  /** The table's default code. */
  public static CASEPCRRUNPOINTSEntry DEFAULT() {
    // Returns the USERINITIATED constant object itself rather than a new copy.
    return USERINITIATED;
  }
}
