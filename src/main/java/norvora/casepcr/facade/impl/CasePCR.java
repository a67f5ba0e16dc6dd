package norvora.casepcr.facade.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.CasePCRDAO;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Case PCR assessment.
 *
 */
public class CasePCR extends norvora.casepcr.facade.base.CasePCR {

  @Inject
  private CasePCRDAO casePCRDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Creates a new CasePCR facade and injects DAO's.
   */
  public CasePCR() {
    // The factory builds this class with new, so the @Inject fields are filled by hand here;
    // without it both DAOs stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Manual assessment of the PCR classifications.
   *
   * @param dtls Case ID, with complexity, risk and priority classifications and reasons
   * @throws AppException Generic exception
   * @throws InformationalException Generic informational exception
   */
  @Override
  public void assess(final ManualCasePCRDetails dtls) throws AppException, InformationalException {

    final norvora.casepcr.calculations.impl.CasePCR casePCR =
        casePCRDAO.newInstance();

    casePCR.setCase(caseHeaderDAO.get(dtls.caseID));

    // Reasons come first, then classifications, each in complexity, priority, risk order; each
    // classification code is looked up as its code table entry.
    casePCR.assess(
        dtls.complexityReason,
        dtls.priorityReason,
        dtls.riskReason,
        PCRCLASSIFICATIONEntry.get(dtls.complexityClassification),
        PCRCLASSIFICATIONEntry.get(dtls.priorityClassification),
        PCRCLASSIFICATIONEntry.get(dtls.riskClassification));
  }

}
