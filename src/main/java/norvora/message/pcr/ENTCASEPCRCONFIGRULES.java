/*
 * Holds the log texts written by a rules assessment, one reason text and one rate text for each of
 * priority, risk and complexity. Each entry belongs to the ENTCASEPCRCONFIGRULES domain and has a
 * single {0} placeholder for the value that is logged.
 */
package norvora.message.pcr;

import norvora.util.exception.CatalogEntry;

/** Log texts of a case PCR rules assessment. */
public final class ENTCASEPCRCONFIGRULES {

  /** Priority reason: {0} */
  public static final CatalogEntry INF_PRIORITY_REASON_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_PRIORITY_REASON_VALUE", "Priority reason: {0}");

  /** Risk reason: {0} */
  public static final CatalogEntry INF_RISK_REASON_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_RISK_REASON_VALUE", "Risk reason: {0}");

  /** Complexity reason: {0} */
  public static final CatalogEntry INF_COMPLEXITY_REASON_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_COMPLEXITY_REASON_VALUE", "Complexity reason: {0}");

  /** Priority rate: {0} */
  public static final CatalogEntry INF_PRIORITY_RATE_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_PRIORITY_RATE_VALUE", "Priority rate: {0}");

  /** Risk rate: {0} */
  public static final CatalogEntry INF_RISK_RATE_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_RISK_RATE_VALUE", "Risk rate: {0}");

  /** Complexity rate: {0} */
  public static final CatalogEntry INF_COMPLEXITY_RATE_VALUE =
    new CatalogEntry("ENTCASEPCRCONFIGRULES", "INF_COMPLEXITY_RATE_VALUE", "Complexity rate: {0}");

  /**
   * The private constructor keeps the class a holder of constants only.
   */
  private ENTCASEPCRCONFIGRULES() {
  }
}
