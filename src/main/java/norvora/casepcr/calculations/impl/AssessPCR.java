package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.logging.impl.ApplicationAreaLogLevel;
import norvora.core.sl.struct.CaseKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Assesses the case.
 * 
 */
public class AssessPCR {

  // Guice injection
  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  @Inject
  private CasePCRDAO casePCRDAO;

  /**
   * Log level for case pcr configuration related entries in the application
   * area log
   */
  static ApplicationAreaLogLevel casePCRLogLevel =
    new ApplicationAreaLogLevel(EnvVars.ENV_NORVORA_TRACE_CASE_PCR_RULES,
      "trace_off");

  /**
   * Constructor
   */
  public AssessPCR() {
    // Initialize GUICE dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Assesses the case with the configured utilities
   * Based on the Creole expression.
   *
   * @param pCaseHeaderDetails
   *          Case details
   * @param pCASEPCRRUNPOINTCode
   *          Indicates the stage of the process at which the
   * assessment is being run
   *
   * @throws InformationalException
   */
  public void assess(CaseHeader pCaseHeaderDetails,
    norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry pCASEPCRRUNPOINTCode)
    throws InformationalException {

    // The configuration is looked up by the case's admin case configuration. The assessment runs
    // only when all three checks pass; otherwise this method does nothing.
    PCRConfiguration pcrConfiguration =
      pcrConfigurationDAO.read(pCaseHeaderDetails.getAdminCaseConfiguration());
    /*
     * Ensure we have data, is a current configuration and the case will
     * actually trigger an assessment
     */
    if ((pcrConfiguration != null)
      && pcrConfiguration.isPCRRunPoint(pCASEPCRRUNPOINTCode)
      && pcrConfiguration.getLifecycleState()
        .equals(RECORDSTATUSEntry.NORMAL)) {

      // Get any previous
      CasePCR casePCRPrevious = casePCRDAO.readLatestBy(pCaseHeaderDetails,
        CASEPCRSTATUSEntry.CURRENT);

      // Mark the previous as superseded
      if (casePCRPrevious != null) {
        // The previous CURRENT record is superseded before the new one is created, so the
        // readLatestBy(CURRENT) below picks up the record written by assess.
        casePCRPrevious.setCasePCRStatus(CASEPCRSTATUSEntry.SUPERSEDED);
        // This modify passes the version number read above, so it fails if the record changed
        // since it was read.
        casePCRPrevious.modify(casePCRPrevious.getVersionNo());
      }

      // Add new Assessment
      CasePCR casePCR = casePCRDAO.newInstance();
      casePCR.setCasePCRStatus(CASEPCRSTATUSEntry.CURRENT);
      casePCR.setPCRConfiguration(pcrConfiguration);
      casePCR.setCREOLEExecutionInd(true);
      // The user name is recorded only for the DEFAULT run point; at other run points it stays
      // unset.
      if (pCASEPCRRUNPOINTCode
        .equals(CASEPCRRUNPOINTSEntry.DEFAULT())) {
        // User Initiated, we capture the program user name
        casePCR.setUserName(TransactionInfo.getProgramUser());
      }
      casePCR.setCase(pCaseHeaderDetails);
      casePCR.setExecutionDateTime(DateTime.getCurrentDateTime());
      casePCR.setExecutionDate(Date.getCurrentDate());
      try {
        // Any checked exception from assess is rethrown unchecked.
        casePCR.assess(pcrConfiguration, pCaseHeaderDetails);
      } catch (Exception e) {
        throw new AppRuntimeException(e);
      }

      // Using the CasePCRImpl.assess method so we need to get a new instance
      CasePCR casePCRNew =
        casePCRDAO.readLatestBy(pCaseHeaderDetails, CASEPCRSTATUSEntry.CURRENT);

      /*
       * The assessment has been updated to have the new classifications
       * when there are differences trigger a workflow to be run, the
       * workflow showing any significant differences
       */
      if (!StringHelper.isEmpty(pcrConfiguration.getWorkflow())) {
        // casePCRPrevious may be null here, meaning this is the first assessment for the case.
        runPCRWorkflow(casePCRPrevious, casePCRNew, pcrConfiguration,
          pCaseHeaderDetails);
      }

    }

  }

  /**
   * @param pcrConfiguration The Case PCR configuration
   * @param caseHeaderDetails The case
   * @param casePCRPrevious Any previous PCR
   * @param casePCRNew The new PCR
   *
   * @throws InformationalException The exception
   */
  private void runPCRWorkflow(CasePCR casePCRPrevious, CasePCR casePCRNew,
    PCRConfiguration pcrConfiguration, CaseHeader caseHeaderDetails)
    throws InformationalException {

    // Empty strings stand for "no previous assessment". On a first assessment, any non-null new
    // classification therefore counts as a difference.
    String complexity = "";
    String priority = "";
    String risk = "";
    if (casePCRPrevious != null) {
      casePCRPrevious.setCasePCRStatus(CASEPCRSTATUSEntry.SUPERSEDED);
      casePCRPrevious.modify(casePCRPrevious.getVersionNo());
      // Previous values; a null classification stays an empty string, as the new ones below
      if (null != casePCRPrevious.getComplexityClassification()) {
        complexity =
          casePCRPrevious.getComplexityClassification().toString();
      }

      if (null != casePCRPrevious.getPriorityClassification()) {
        priority = casePCRPrevious.getPriorityClassification().toString();
      }

      if (null != casePCRPrevious.getRiskClassification()) {
        risk = casePCRPrevious.getRiskClassification().toString();
      }
    }
    // New values
    String newComplexity = "";
    // A null new classification becomes an empty string, so a change from no value to no value is
    // not a difference.
    if (null != casePCRNew.getComplexityClassification()) {
      newComplexity = casePCRNew.getComplexityClassification().toString();
    }

    String newPriority = "";
    if (null != casePCRNew.getPriorityClassification()) {
      newPriority = casePCRNew.getPriorityClassification().toString();
    }

    String newRisk = "";
    if (null != casePCRNew.getRiskClassification()) {
      newRisk = casePCRNew.getRiskClassification().toString();
    }

    // Look for differences against the values we have calculated to run
    // the process
    if (!((complexity).equals(newComplexity)
      && (priority).equals(newPriority) && (risk).equals(newRisk))) {

      // The workflow starts only when at least one of the three classifications differs. For
      // example, if priority and complexity match but risk differs, the process is started.
      CaseKey caseKey = new CaseKey();
      // The case ID, wrapped in a CaseKey, is the only struct handed to the process.
      caseKey.key.caseID = caseHeaderDetails.getID();

      List<DeepCloneable> enactmentStructs =
        new ArrayList<DeepCloneable>();
      enactmentStructs.add(caseKey);

      try {
        EnactmentService.startProcess(pcrConfiguration.getWorkflow(),
          enactmentStructs);
      } catch (AppException e) {
        // A failure to start the process is rethrown unchecked.
        throw new AppRuntimeException(e);
      }

    }
  }

}
