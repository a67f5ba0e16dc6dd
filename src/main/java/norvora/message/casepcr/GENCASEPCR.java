package norvora.message.casepcr;

import norvora.util.exception.CatalogEntry;

/** General texts of the case PCR screens. */
public final class GENCASEPCR {

  /** Priority, complexity and risk of the case */
  public static final CatalogEntry INF_TOOLTIP =
    new CatalogEntry("GENCASEPCR", "INF_TOOLTIP", "Priority, complexity and risk of the case");

  /** High */
  public static final CatalogEntry INF_HIGH_ICON =
    new CatalogEntry("GENCASEPCR", "INF_HIGH_ICON", "High");

  /** Medium */
  public static final CatalogEntry INF_MEDIUM_ICON =
    new CatalogEntry("GENCASEPCR", "INF_MEDIUM_ICON", "Medium");

  /** Low */
  public static final CatalogEntry INF_LOW_ICON =
    new CatalogEntry("GENCASEPCR", "INF_LOW_ICON", "Low");

  private GENCASEPCR() {
  }
}
