package norvora.casepcr.calculations.impl;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Base class for event handlers of the Case PCR Assessment process.
 * 
 * Both methods do nothing by default; override them to add processing.
 * 
 */
public abstract class CREOLEPCRAssessmentEvent {

  /**
   * Method called in the Case PCR assessment flow before the assessment
   * of the case.
   *
   * @param caseHeaderDetails the case
   * @exception InformationalException
   *              generic exception signature
   * @exception AppException the generic exception signature
   * 
   */
  public void preCREOLEPCRAssessment(final CaseHeader caseHeaderDetails)
    throws InformationalException, AppException {

    // Override this method to add processing
  }

  /**
   * Method called in the Case PCR assessment flow after the assessment
   * of the case.
   *
   * @param casePCR the case pcr
   * @exception InformationalException
   *              generic exception signature
   * @exception AppException the generic exception signature
   */
  public void postCREOLEPCRAssessment(final CasePCR casePCR)
    throws InformationalException, AppException {

    // Override this method to add processing
  }
}
