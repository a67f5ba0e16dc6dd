// Stand-in for the host's entity business object builder messages.
package norvora.ctm.bom.util.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;

/** Messages of the entity business object builders. */
public final class ABSTRACTENTITYBOBUILDERExceptionCreator {

  private static final CatalogEntry kINFO_INSERTING_ENTITY = new CatalogEntry(
    "ABSTRACTENTITYBOBUILDER", "INFO_INSERTING_ENTITY", "Inserting the {0} row with ID {1}.");

  private ABSTRACTENTITYBOBUILDERExceptionCreator() {
  }

  /** Inserting the {0} row with ID {1}. */
  public static AppException INFO_INSERTING_ENTITY(final String entityName, final String id) {
    return new AppException(kINFO_INSERTING_ENTITY, entityName, id);
  }
}
