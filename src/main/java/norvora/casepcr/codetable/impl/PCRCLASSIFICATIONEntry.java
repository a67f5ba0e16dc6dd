/*
 * Wraps PCRCLASSIFICATION codes as typed code-table items. HIGH, MEDIUM and LOW are kept as shared
 * constants, and get builds an item for any code it is given.
 */
package norvora.casepcr.codetable.impl;

import norvora.casepcr.codetable.PCRCLASSIFICATION;
import norvora.util.type.CodeTableItem;

/** A code of the PCRCLASSIFICATION code table. */
public final class PCRCLASSIFICATIONEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final PCRCLASSIFICATIONEntry HIGH = new PCRCLASSIFICATIONEntry(PCRCLASSIFICATION.HIGH);

  public static final PCRCLASSIFICATIONEntry MEDIUM = new PCRCLASSIFICATIONEntry(PCRCLASSIFICATION.MEDIUM);

  public static final PCRCLASSIFICATIONEntry LOW = new PCRCLASSIFICATIONEntry(PCRCLASSIFICATION.LOW);

  private PCRCLASSIFICATIONEntry(final String code) {
    // The table name comes from PCRCLASSIFICATION, so every entry belongs to that table.
    super(PCRCLASSIFICATION.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static PCRCLASSIFICATIONEntry get(final String code) {
    // Each call returns a fresh entry, even for HIGH, MEDIUM or LOW.
    return new PCRCLASSIFICATIONEntry(code);
  }
}
