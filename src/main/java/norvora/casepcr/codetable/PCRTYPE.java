package norvora.casepcr.codetable;

/** Code table of the types of PCR rate. */
public final class PCRTYPE {

  public static final String TABLENAME = "PCRTYPE";

  public static final String PRIORITY = "PT1";

  public static final String COMPLEXITY = "PT2";

  public static final String RISK = "PT3";

  private PCRTYPE() {
  }
}
