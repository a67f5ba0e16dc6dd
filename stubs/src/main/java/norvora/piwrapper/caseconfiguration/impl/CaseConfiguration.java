// Stand-in for the host's case configuration.
package norvora.piwrapper.caseconfiguration.impl;

import norvora.codetable.impl.CASETYPECODEEntry;

/** A case configuration (a case type and sub-type), as read from the host's CaseConfiguration table. */
public final class CaseConfiguration {

  private final Long id;

  private final CASETYPECODEEntry caseType;

  private final String linkText;

  CaseConfiguration(final Long id, final CASETYPECODEEntry caseType, final String linkText) {
    this.id = id;
    this.caseType = caseType;
    this.linkText = linkText;
  }

  public Long getID() {
    return id;
  }

  public CASETYPECODEEntry getCaseType() {
    return caseType;
  }

  /** The name of the sub-type. */
  public String getLinkText() {
    return linkText;
  }
}
