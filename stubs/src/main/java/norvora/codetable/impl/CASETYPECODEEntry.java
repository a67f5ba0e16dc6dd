// Stand-in for the host's CASETYPECODE code table.
package norvora.codetable.impl;

import norvora.codetable.CASETYPECODE;
import norvora.util.type.CodeTableItem;

/** A code of the CASETYPECODE code table. */
public final class CASETYPECODEEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final CASETYPECODEEntry PRODUCTDELIVERY = new CASETYPECODEEntry(CASETYPECODE.PRODUCTDELIVERY);

  public static final CASETYPECODEEntry INTEGRATEDCASE = new CASETYPECODEEntry(CASETYPECODE.INTEGRATEDCASE);

  public static final CASETYPECODEEntry INVESTIGATION = new CASETYPECODEEntry(CASETYPECODE.INVESTIGATION);

  private CASETYPECODEEntry(final String code) {
    super(CASETYPECODE.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static CASETYPECODEEntry get(final String code) {
    return new CASETYPECODEEntry(code);
  }
}
