package norvora.casepcr.codetable;

/** Code table of the statuses of a PCR configuration. */
public final class PCRSTATUS {

  public static final String TABLENAME = "PCRSTATUS";

  public static final String PUBLISHED = "PST1";

  public static final String UNPUBLISHED = "PST2";

  public static final String SUPERSEDED = "PST3";

  private PCRSTATUS() {
  }
}
