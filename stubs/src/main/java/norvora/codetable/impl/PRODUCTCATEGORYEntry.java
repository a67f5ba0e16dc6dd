// Stand-in for the host's PRODUCTCATEGORY code table.
package norvora.codetable.impl;

import norvora.codetable.PRODUCTCATEGORY;
import norvora.util.type.CodeTableItem;

/** A code of the PRODUCTCATEGORY code table. */
public final class PRODUCTCATEGORYEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final PRODUCTCATEGORYEntry INCOMEASSISTANCE = new PRODUCTCATEGORYEntry(PRODUCTCATEGORY.INCOMEASSISTANCE);

  public static final PRODUCTCATEGORYEntry HEALTHCARE = new PRODUCTCATEGORYEntry(PRODUCTCATEGORY.HEALTHCARE);

  private PRODUCTCATEGORYEntry(final String code) {
    super(PRODUCTCATEGORY.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static PRODUCTCATEGORYEntry get(final String code) {
    return new PRODUCTCATEGORYEntry(code);
  }
}
