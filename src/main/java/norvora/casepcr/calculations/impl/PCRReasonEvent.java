/*
 * Base class for hooks around PCR reason handling. Both methods have empty bodies, so a subclass
 * overrides only the hook it needs, receiving either the case header or the CasePCR.
 */
package norvora.casepcr.calculations.impl;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** PCR Reason events. */
public abstract class PCRReasonEvent {

  /**
   * Default constructor.
   */
  public PCRReasonEvent() {
    super();
  }

  public void prePCRReason(CaseHeader caseHeaderDetails)
    throws InformationalException, AppException {
  }

  public void postPCRReason(CasePCR casePCR)
    throws InformationalException, AppException {
  }

}
