/*
 * Holds the catalog entry whose default text, "PCR Configuration", names the PCR business object
 * type, and wraps it in an AppException on request.
 */
package norvora.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;

/** Name of the PCR business object type. */
public final class PCRBUSINESSOBJECTTYPENAMEExceptionCreator {

  /**
   * The catalog domain and the key share the INF prefix used for informational text.
   */
  private static final CatalogEntry kINF_PCR_BUSINESS_OBJECT_NAME =
    new CatalogEntry("PCRBUSINESSOBJECTTYPENAME", "INF_PCR_BUSINESS_OBJECT_NAME", "PCR Configuration");

  private PCRBUSINESSOBJECTTYPENAMEExceptionCreator() {
  }

  /** PCR Configuration */
  public static AppException INF_PCR_BUSINESS_OBJECT_NAME() {
    // Returns a new AppException each time; the entry is informational text, not an error
    // condition.
    return new AppException(kINF_PCR_BUSINESS_OBJECT_NAME);
  }
}
