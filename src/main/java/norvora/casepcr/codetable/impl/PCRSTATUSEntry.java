/*
 * Wraps PCRSTATUS codes (published, unpublished, superseded) as typed items. The example uses get
 * to print a configuration's stored status in the user's locale.
 */
package norvora.casepcr.codetable.impl;

import norvora.casepcr.codetable.PCRSTATUS;
import norvora.util.type.CodeTableItem;

/** A code of the PCRSTATUS code table. */
public final class PCRSTATUSEntry extends CodeTableItem {

  private static final long serialVersionUID = 1L;

  public static final PCRSTATUSEntry PUBLISHED = new PCRSTATUSEntry(PCRSTATUS.PUBLISHED);

  public static final PCRSTATUSEntry UNPUBLISHED = new PCRSTATUSEntry(PCRSTATUS.UNPUBLISHED);

  public static final PCRSTATUSEntry SUPERSEDED = new PCRSTATUSEntry(PCRSTATUS.SUPERSEDED);

  private PCRSTATUSEntry(final String code) {
    // Each entry is bound to the PCRSTATUS table name.
    super(PCRSTATUS.TABLENAME, code);
  }

  /** The entry of any code, "" included. */
  public static PCRSTATUSEntry get(final String code) {
    // Each call builds a new entry, even for a code that has a constant.
    return new PCRSTATUSEntry(code);
  }
}
