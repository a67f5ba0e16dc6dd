// Stand-in for the host's case header.
package norvora.piwrapper.caseheader.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;

/** A case, as read from the host's CaseHeader table. */
public final class CaseHeader {

  private final Long id;

  private final CASETYPECODEEntry caseType;

  private final long caseConfigurationID;

  CaseHeader(final Long id, final CASETYPECODEEntry caseType, final long caseConfigurationID) {
    this.id = id;
    this.caseType = caseType;
    this.caseConfigurationID = caseConfigurationID;
  }

  public Long getID() {
    return id;
  }

  /**
   * The case configuration of the case's (caseConfigurationID, caseType); none: an
   * AppRuntimeException wrapping RecordNotFoundException.
   */
  public CaseConfiguration getAdminCaseConfiguration() {
    try {
      return GuiceWrapper.getInjector().getInstance(CaseConfigurationDAO.class)
        .readByIDAndCaseType(caseConfigurationID, caseType);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }
}
