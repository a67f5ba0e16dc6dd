// Stand-in for the host's RECORDSTATUS code table.
package norvora.codetable;

/** Code table of the statuses of a record. */
public final class RECORDSTATUS {

  public static final String TABLENAME = "RECORDSTATUS";

  public static final String NORMAL = "RST1";

  public static final String CANCELLED = "RST2";

  private RECORDSTATUS() {
  }
}
