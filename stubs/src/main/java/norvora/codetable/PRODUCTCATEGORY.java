// Stand-in for the host's PRODUCTCATEGORY code table.
package norvora.codetable;

/** Code table of the categories of product. */
public final class PRODUCTCATEGORY {

  public static final String TABLENAME = "PRODUCTCATEGORY";

  public static final String INCOMEASSISTANCE = "PCA1";

  public static final String HEALTHCARE = "PCA2";

  private PRODUCTCATEGORY() {
  }
}
