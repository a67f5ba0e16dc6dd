package norvora.casepcr.codetable;

/** Code table of the statuses of a case PCR assessment. */
public final class CASEPCRSTATUS {

  public static final String TABLENAME = "CASEPCRSTATUS";

  public static final String CURRENT = "CPS1";

  public static final String SUPERSEDED = "CPS2";

  private CASEPCRSTATUS() {
  }
}
