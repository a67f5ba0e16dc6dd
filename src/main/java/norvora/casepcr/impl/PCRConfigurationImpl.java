/*
 * Holds the business logic of one PCR configuration row. Getters and setters read and write the
 * row's fields, storing code-table entries as codes and supersede links as IDs that the DAO
 * resolves back into entities. Three validation methods check that the rule set, run points and
 * run-manually flag fit together, that published date ranges of one case configuration do not
 * overlap, that a published configuration has range mappings, and that the named rule set derives
 * from the PCR base class. modifyWithSupersede never edits a published configuration in place. It
 * inserts a copy, marks the original as superseded, links the two in both directions, and clones
 * the range mappings onto the copy.
 */
package norvora.casepcr.impl;

import com.google.inject.Inject;

import norvora.casepcr.calculations.impl.PCRConst;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.message.casepcr.impl.BPOPCRCONFIGURATIONExceptionCreator;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableLogicallyDeleteableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateRange;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 *  Implementation of the PCRConfiguration entity business logic.
 *  
 */
public class PCRConfigurationImpl
  
  extends SingleTableLogicallyDeleteableEntityImpl<PCRConfigurationDtls> 
  
  implements PCRConfiguration {

  /**
   * Used to resolve the supersede links, to list configurations for the overlap check and to
   * create the copy made on supersede.
   */
  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  /**
   * Used to count this configuration's range mappings during validation and to find the mappings
   * that are cloned on supersede.
   */
  @Inject
  private PCRRangeMappingDAO pcrRangeMappingDAO;
  
  /**
   * Reads both the configured rule set and the PCR root rule set during validation.
   */
  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Creates instance with Guice injection
   */
  public PCRConfigurationImpl() {
    // Injects the fields above through the global injector, so they are set even when an instance
    // is created with a plain constructor call.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getCaseType()
   */
  public CASETYPECODEEntry getCaseType() {
    return CASETYPECODEEntry.get(getDtls().caseType);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getRuleSetName()
   */
  public String getRuleSetName() {
    return getDtls().ruleSetName;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getName()
   */
  public String getName() {
    return getDtls().name;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getCreationDate()
   */
  public Date getCreationDate() {
    return getDtls().creationDate;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getCreatedBy()
   */
  public String getCreatedBy() {
    return getDtls().createdBy;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getConfigurationStatus()
   */
  public PCRSTATUSEntry getConfigurationStatus() {
    return PCRSTATUSEntry.get(getDtls().pcrConfigurationStatus);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getRunManually()
   */
  public boolean getRunManually() {
    return getDtls().runManually;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getRunInDeferredProcessing()
   */
  public boolean getRunInDeferredProcessing() {
    return getDtls().runInDeferredProcessing;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getCaseConfigurationID()
   */
  public long getCaseConfigurationID() {
    return getDtls().caseConfigurationID;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getPCRRunPoints()
   */
  public String getPCRRunPoints() {
    return getDtls().pcrRunPoints;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getWorkflow()
   */
  public String getWorkflow() {
    return getDtls().workflow;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getStartDate()
   */
  public Date getStartDate() {
    return getDtls().startDate;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getEndDate()
   */
  public Date getEndDate() {
    return getDtls().endDate;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getSupersededBy()
   */
  public PCRConfiguration getSupersededBy() {
    // Only the stored ID is kept, and each call looks the entity up again through the DAO.
    return pcrConfigurationDAO.get(
        getDtls().supersededByID);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#getSuperseded()
   */
  public PCRConfiguration getSuperseded() {
    return pcrConfigurationDAO.get(getDtls().supersededID);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setSupersededBy()
   */
  public void setSupersededBy(PCRConfiguration value) {
    // Only the value's ID is stored, so the value must be non-null and should already carry its
    // ID.
    getDtls().supersededByID = value.getID();
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setWorkFlow()
   */
  public void setWorkFlow(String workflowName) {
    getDtls().workflow = workflowName;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setSuperseded()
   */
  public void setSuperseded(PCRConfiguration value) {
    // modifyWithSupersede passes the already stored original here, so its ID is available before
    // the copy is inserted.
    getDtls().supersededID = value.getID();
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setPCRRunPoints()
   */
  public void setPCRRunPoints(String value) {
    getDtls().pcrRunPoints = value;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setRunManually()
   */
  public void setRunManually(boolean value) {
    getDtls().runManually = value;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setRunInDeferredProcessing()
   */
  public void setRunInDeferredProcessing(boolean value) {
    getDtls().runInDeferredProcessing = value;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setCaseType()
   */
  public void setCaseType(CASETYPECODEEntry value) {
    getDtls().caseType = value.getCode();
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setRuleSetName()
   */
  public void setRuleSetName(String value) {
    getDtls().ruleSetName = value;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setName()
   */
  public void setName(String value) {
    getDtls().name = value;
  }

  /*
   * @see norvora.casepcr.impl.PCRConfiguration#setConfigurationStatus()
   */
  public void setConfigurationStatus(PCRSTATUSEntry value) {
    getDtls().pcrConfigurationStatus = value.getCode();
  }

  /*
   * set record status
   */
  private void setRecordStatus(RECORDSTATUSEntry value) {
    getDtls().recordStatus = value.getCode();
  }

  /*
   * set createdBy
   */
  private void setCreatedBy(String value) {
    getDtls().createdBy = value;
  }

  /*
   * set creation date
   */
  private void setCreationDate(Date value) {
    getDtls().creationDate = value;
  }

  /*
   * @see {@link norvora.casepcr.impl.PCRConfiguration#setCaseConfigurationID(final long)}
   */
  public void setCaseConfigurationID(final long value) {
    getDtls().caseConfigurationID = value;
  }

  /*
   * (non-Javadoc)
   * @see norvora.util.type.DateRanged#getDateRange()
   */
  public DateRange getDateRange() {
    // A new DateRange is built from the stored start and end on each call. Changing it has no
    // effect on this row unless it is passed back to setDateRange.
    return new DateRange(getDtls().startDate, getDtls().endDate);
  }

  /*
   *  (non-Javadoc)
   * @see norvora.util.type.DateRanged#setDateRange(norvora.util.type.DateRange)
   */
  public void setDateRange(final DateRange range) {
    // Both range checks run before either date is written to the row.
    range.validateStarted();
    range.validateRange();
    getDtls().startDate = range.start();
    getDtls().endDate = range.end();
  }

  /**
   * (non-Javadoc)
   * @see norvora.casepcr.impl.PCRConfiguration#isPCRRunPoint(norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry)
   */
  public boolean isPCRRunPoint (final CASEPCRRUNPOINTSEntry pcrRunPoint){
    //retrieve the runpoints as a concatenated list of codes
    String runPoints = getDtls().pcrRunPoints;
    //check empty
    if(runPoints.length() == 0){
      // An empty run point string holds no codes, so it can never match.
      return false;
    }
    //cycle through possible codes
    boolean codesLeft = true;
    while(codesLeft){
      // Splits off one tab-separated code per pass. For example, with "A\tB" and code B, the first
      // pass finds the tab at 1, tests "A" and keeps "B". The second pass finds no tab and tests
      // "B", which matches.
      int pos = runPoints.indexOf("\t");
      String nextcode;
      if(pos == -1){
        //no more runpoints
        codesLeft = false;
        nextcode = runPoints;
        if (nextcode.equals(pcrRunPoint.getCode())){
          return true;
        }
      } else {
        //one or more left
        nextcode = runPoints.substring(0, pos);
        // Drops the code just tested together with its tab, so the next pass starts at the
        // following code.
        runPoints = runPoints.substring(pos + 1);
        if(nextcode.equals(pcrRunPoint.getCode())){
          return true;
        }
      }
    }    
    return false;
  }

  /**
   * Cross Field Validation method
   */
  public void crossFieldValidation() {

    // Rule set name is required unless the configuration is run manually
    if (!getRunManually()
        && "".equals(getRuleSetName())) {

      // "".equals is used, so a null rule set name does not count as blank here.
      ValidationHelper.addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_NO_RUN_MANUALLY_AND_NO_RULE_SET_NAME());
    }

    // if Rule set is present and no run point checkbox is
    // selected
    if (!"".equals(getRuleSetName())
        && "".equals(getPCRRunPoints())) {

      // Together with the next check, this requires the rule set name and the run points to be
      // both filled or both blank.
      ValidationHelper.addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_NO_PCR_RUNPOINTS_SELECTED());
    }

    // if at least one run point checkbox is selected and Rule set is
    // blank
    if ("".equals(getRuleSetName())
        && !"".equals(getPCRRunPoints())) {

      ValidationHelper
          .addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_NO_PCR_RUNPOINTS_SHOULD_BE_SELECTED());
    }
  }

  /**
   * Cross Entity Validation method
   */
  public void crossEntityValidation() {

    // Compares this row with every published and unpublished normal configuration. It skips itself
    // by ID and raises an error only when both rows are published, share the case type and case
    // configuration ID, and have overlapping date ranges. Each such row adds its own error.
    List<PCRConfiguration> pcrConfigurationList = pcrConfigurationDAO.listNonSuperseded();
    boolean validPCRRuleSet = false;
    for (PCRConfiguration pcrConfiguration : pcrConfigurationList) {

      // published configurations of the same case configuration must not overlap
      if (!pcrConfiguration.getID().equals(this.getID())
          && pcrConfiguration.getCaseType().equals(this.getCaseType())
          && pcrConfiguration.getCaseConfigurationID() == this.getCaseConfigurationID()
          && pcrConfiguration.getConfigurationStatus()
              .equals(PCRSTATUSEntry.PUBLISHED)
          && this.getConfigurationStatus().equals(
              PCRSTATUSEntry.PUBLISHED)
          && this.getDateRange().overlapsWith(
              pcrConfiguration.getDateRange())) {
        ValidationHelper.addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_DATES_OVERLAP());

      }
    }

    // The search is keyed on this configuration's ID, so the row must already have one.
    int numberOfRangeMappings = pcrRangeMappingDAO.search(this).size();
    if (this.getConfigurationStatus().equals(
        PCRSTATUSEntry.PUBLISHED)
        && (numberOfRangeMappings == 0)) {

      ValidationHelper.addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_NO_RANGE_MAPPING());
    }
    
    // the rule set must contain a class derived from the PCR abstract base class
    final RuleSet ruleSet = ruleSetManager.readRuleSet(getRuleSetName());

    // If no rule set with this name is found, no rule set error is raised, for example for a blank
    // name on a manually run configuration.
    if (ruleSet != null) {
      final Set<? extends RuleClass> classes = ruleSet.classes();
      final Iterator<? extends RuleClass> classesIterator = classes.iterator();
      RuleClass ruleClass;
      // The base class is read from the PCR root rule set each time validation runs.
      final RuleClass pcrAbstractClass = getPCRAbstractBaseClass();

      while (classesIterator.hasNext()) {
        ruleClass = classesIterator.next();
        // Any class that derives from the base class, or the base class itself, makes the rule set
        // valid, and the loop stops at the first match.
        if (pcrAbstractClass.isAssignableFrom(ruleClass)) {
          validPCRRuleSet = true;
          break;
        }
      }
      if (!validPCRRuleSet) {
        ValidationHelper.addValidationError(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_INVALID_PCR_RULE_SET());
      }
    }
  }

  /**
   * Mandatory field validation method
   */
  public void mandatoryFieldValidation() {
  }

  /*
   * Sets the defaults for a new configuration
   */
  public void setNewInstanceDefaults() {
    
    // A new instance starts unpublished, so the overlap and range mapping checks do not apply to
    // it until it is published.
    setConfigurationStatus(PCRSTATUSEntry.UNPUBLISHED);
    
    setRecordStatus(RECORDSTATUSEntry.NORMAL);
    
    DateRange range = new DateRange(Date.getCurrentDate(), Date.kZeroDate);
    // Going through setDateRange applies the same range checks to the default range as to a range
    // set by a user.
    setDateRange(range);
    // The creator is the program user of the current transaction.
    setCreatedBy(TransactionInfo.getProgramUser());
    setCreationDate(Date.getCurrentDate());
  }

  /*
   *  (non-Javadoc)
   * @see norvora.casepcr.impl.PCRConfiguration#modifyWithSupersede(java.lang.Integer)
   */
  public PCRConfiguration modifyWithSupersede(final Integer bmoVersionNo)

    throws InformationalException {

    // In the non-published branch this instance is neither filled nor inserted, yet it is still
    // returned.
    PCRConfiguration pcrConfiguration = pcrConfigurationDAO.newInstance();

    // Only a published configuration is superseded. Any other status is modified in place with the
    // same version check.
    if (getConfigurationStatus().equals(PCRSTATUSEntry.PUBLISHED)) {

      //Required for validation
      pcrConfiguration.setCaseConfigurationID(getCaseConfigurationID());
      // The case configuration ID, case type and date range are copied before the insert because
      // the copy's own validation reads them.
      pcrConfiguration.setCaseType(getCaseType());
      pcrConfiguration.setDateRange(getDateRange());

      pcrConfiguration.setName(getName());
      pcrConfiguration.setPCRRunPoints(getPCRRunPoints());
      pcrConfiguration.setRuleSetName(getRuleSetName());
      pcrConfiguration.setRunInDeferredProcessing(getRunInDeferredProcessing());
      pcrConfiguration.setRunManually(getRunManually());
      pcrConfiguration.setWorkFlow(getWorkflow());
      // Points the copy back at this original, which already has an ID because it is stored.
      pcrConfiguration.setSuperseded(this);

      //Creating new configuration with valid details 
      pcrConfiguration.insert();

      //Mark this configuration as superseded by the new one
      setConfigurationStatus(PCRSTATUSEntry.SUPERSEDED);
      // Runs after the insert, so the copy has an ID to store here.
      setSupersededBy(pcrConfiguration);
      // Saves the superseded status and the forward link under the optimistic lock check on
      // bmoVersionNo.
      super.modify(bmoVersionNo);
      //Create corresponding range mapping for new configuration

      List<PCRRangeMapping> pcrRangeMappingList = 
        pcrRangeMappingDAO.search(this);

      // Each of this configuration's range mappings is cloned onto the copy. The originals stay
      // attached to the superseded row.
      for (PCRRangeMapping pcrRangeMapping : pcrRangeMappingList) {
        pcrRangeMapping.clone(pcrConfiguration);
      }
    } else {
      // Non-published configurations are simply saved, with no copy made.
      super.modify(bmoVersionNo);
    }
    return pcrConfiguration;
  }

  /**
   * Get the PCR abstract base class
   * 
   * @return abstract base class
   */
  private RuleClass getPCRAbstractBaseClass() {
    // Reads the PCR root rule set by its constant name and looks up the abstract PCR class in it.
    RuleSet ruleSet = ruleSetManager.readRuleSet(PCRConst.kPCRRootRuleSet);
    return ruleSet.findClass(PCRConst.kAbstractPCR);
  }
}
