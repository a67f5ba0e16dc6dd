/*
 * Wraps PCRTYPE codes as typed items. PRIORITY, COMPLEXITY and RISK are shared constants, and get
 * wraps any code it is given.
 */
package norvora.casepcr.codetable.impl;

import norvora.casepcr.codetable.PCRTYPE;
import norvora.util.type.CodeTableItem;

/** A code of the PCRTYPE code table. */
public final class PCRTYPEEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final PCRTYPEEntry PRIORITY = new PCRTYPEEntry(PCRTYPE.PRIORITY);

  public static final PCRTYPEEntry COMPLEXITY = new PCRTYPEEntry(PCRTYPE.COMPLEXITY);

  public static final PCRTYPEEntry RISK = new PCRTYPEEntry(PCRTYPE.RISK);

  private PCRTYPEEntry(final String code) {
    // Each entry is tied to the PCRTYPE table name.
    super(PCRTYPE.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static PCRTYPEEntry get(final String code) {
    // A new entry is created on each call.
    return new PCRTYPEEntry(code);
  }
}
