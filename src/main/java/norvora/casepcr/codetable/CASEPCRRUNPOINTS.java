package norvora.casepcr.codetable;

/** Code table of the run points at which a case PCR assessment runs. */
public final class CASEPCRRUNPOINTS {

  public static final String TABLENAME = "CASEPCRRUNPOINTS";

  public static final String USERINITIATED = "RP1";

  public static final String EVIDENCEAPPLIED = "RP2";

  public static final String EVIDENCEUPDATED = "RP3";

  private CASEPCRRUNPOINTS() {
  }
}
