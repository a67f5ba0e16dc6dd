package norvora.casepcr.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.util.type.Date;
import norvora.util.type.DateRange;
import norvora.util.type.DateRanged;

/**
 * Interface definition for PCRConfiguration.
 * 
 */
@ImplementedBy(PCRConfigurationImpl.class)
public interface PCRConfiguration 
  extends
    StandardEntity, 
    Insertable, 
    OptimisticLockModifiable,
    LogicallyDeleteable,DateRanged {

  /**
   * Get Rule Set name
   * @return the rule set name
   */
  public String getRuleSetName();

  /**
   * Get PCR Configuration name
   * @return the configuration name
   */
  public String getName();

  /**
   * Get Case's Type
   * @return case type
   */
  public CASETYPECODEEntry getCaseType();

  /**
   * Get the configuration status
   * @return the status
   */
  public PCRSTATUSEntry getConfigurationStatus();

  /**
   * Get Run Manually flag
   * @return Run Manually flag
   */
  public boolean getRunManually();

  /**
   * Get the entity that supersedes the current entity
   * @return the superseding entity
   */
  public PCRConfiguration getSupersededBy();

  /**
   * Get the entity that is superseded by the current entity
   * @return superseded entity
   */
  public PCRConfiguration getSuperseded();

  /**
   * Get Run In Deferred processing flag
   * @return run in deferred processing flag
   */
  public boolean getRunInDeferredProcessing();

  /**
   * Get creation date
   * @return the creation date
   */
  public Date getCreationDate();

  /**
   * Get creator name
   * @return the creator name
   */
  public String getCreatedBy();

  /**
   * Get case configuration identifier
   * @return the case configuration identifier
   */
  public long getCaseConfigurationID();

  /**
   * Get the PCR run points stored as a tab separated list of CASEPCRRUNPOINTS
   * @return the PCR run points
   */
  public String getPCRRunPoints();

  /**
   * Returns the workflow name
   * 
   * @return workflow name
   */
  String getWorkflow();

  /**
   * @return configuration start date
   */
  public Date getStartDate();

  /**
   * @return configuration end date
   */
  public Date getEndDate();

  /**
   * Sets the PCR run points which is a stored as a tab separated list of CASEPCRRUNPOINTS
   * @param value the PCR run points
   */
  public void setPCRRunPoints(String value);

  /**
   * Set Rule Set Name
   * @param value Rule Set Name
   */
  public void setRuleSetName(String value);

  /**
   * Set PCR Configuration name
   * @param value the configuration name
   */
  public void setName(String value);

  /**
   * Set Run Manually flag
   * @param value the Run Manually flag
   */
  public void setRunManually(boolean value);

  /**
   * Set Run in Deferred Processing flag
   * @param value the Run in Deferred Processing flag
   */
  public void setRunInDeferredProcessing(boolean value);

  /**
   * Set the case type
   * @param value the case type
   */
  public void setCaseType(CASETYPECODEEntry value);

  /**
   * Set the superseding relationship
   * @param value superseding entity
   */
  public void setSupersededBy(PCRConfiguration value);

  /**
   * Set the superseded relationship
   * @param value superseded entity
   */
  public void setSuperseded(PCRConfiguration value);

  /**
   * Set the case configuration identifier
   * @param value the case configuration identifier
   */
  public void setCaseConfigurationID(long value);

  /**
   * Set configuration status
   * @param value the status
   */
  public void setConfigurationStatus(PCRSTATUSEntry value);

  /**
   * Sets the date range for this configuration.
   * 
   * @param range the date range
   */
  public void setDateRange(DateRange range);

  /**
   * Set the workflow name
   *
   * @param workflowName workflow name
   */
  void setWorkFlow(String workflowName);

  /**
   * Checks whether the given run point is among the stored CASEPCRRUNPOINTS codes.
   *
   * @param pcrRunPoint run point to check
   * @return <code>true</code> if specified run point is stored
   */
  public boolean isPCRRunPoint (CASEPCRRUNPOINTSEntry pcrRunPoint);

  /**
   * Modifies the PCR configuration with supersede if necessary
   * 
   * @param bmoVersionNo null or to check version number
   * @throws InformationalException
   *           Exception thrown 
   */
  public PCRConfiguration modifyWithSupersede(Integer bmoVersionNo) 
    throws InformationalException;

}
