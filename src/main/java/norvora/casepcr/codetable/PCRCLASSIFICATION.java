package norvora.casepcr.codetable;

/** Code table of the classifications of a PCR rate. */
public final class PCRCLASSIFICATION {

  public static final String TABLENAME = "PCRCLASSIFICATION";

  public static final String HIGH = "PCL1";

  public static final String MEDIUM = "PCL2";

  public static final String LOW = "PCL3";

  private PCRCLASSIFICATION() {
  }
}
