// Stand-in for the host's CASETYPECODE code table.
package norvora.codetable;

/** Code table of the case types. */
public final class CASETYPECODE {

  public static final String TABLENAME = "CASETYPECODE";

  public static final String PRODUCTDELIVERY = "CT1";

  public static final String INTEGRATEDCASE = "CT2";

  public static final String INVESTIGATION = "CT3";

  private CASETYPECODE() {
  }
}
