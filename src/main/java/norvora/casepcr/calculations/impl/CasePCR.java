package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Case PCR entity.
 * 
 */
@ImplementedBy(CasePCRImpl.class)
public interface CasePCR extends StandardEntity, OptimisticLockModifiable {

  /**
   * Returns the execution date time of Case PCR assessment.
   * 
   * @return The execution date time of Case PCR assessment.
   * 
   */
  public DateTime getExecutionDateTime();

  /**
   * 
   * @param executionDateTime
   *         The execution date time of Case PCR assessment.
   */
  public void setExecutionDateTime(DateTime executionDateTime);

  /**
   * Returns the execution date of Case PCR assessment.
   * 
   * @return The execution date of Case PCR assessment.
   * 
   */
  public Date getExecutionDate();

  /**
   * 
   * @param executionDate
   *         The execution date of Case PCR assessment.
   */
  public void setExecutionDate(Date executionDate);

  /**
   * Returns an Indicator to signal the case having
   * any CREOLE processing
   * 
   * @return An Indicator to signal the case having
   * any CREOLE processing
   * 
   */
  public boolean getCREOLEExecutionInd();

  /**
   * 
   * @param executionInd
   *         An Indicator to signal the case having
   * any CREOLE processing
   */
  public void setCREOLEExecutionInd(boolean executionInd);

  /**
   * Returns the user name who executed the user Case
   * PCR assessment.
   * 
   * @return The user name who executed the user Case
   * PCR assessment.
   * 
   */
  public String getUserName();

  /**
   * 
   * @param userName
   *         The user name who executed the user Case
   * PCR assessment.
   */
  public void setUserName(String userName);

  /**
   * Returns the case to which these priority, complexity and
   * risk ratings apply.
   * 
   * @return The case to which these priority, complexity and
   * risk ratings apply.
   * 
   */
  public CaseHeader getCase();

  /**
   * 
   * @param caseHeader
   *         The case to which these priority, complexity and
   * risk ratings apply.
   */
  public void setCase(CaseHeader caseHeader);

  /**
   * Returns the Case PCR configuration used to calculate the
   * priority, complexity and risk of the case.
   * 
   * @return The Case PCR configuration used to calculate the
   * priority, complexity and risk of the case.
   * 
   */
  public PCRConfiguration getPCRConfiguration();

  /**
   * 
   * @param pcrConfiguration
   *         The Case PCR configuration used to calculate the
   * priority, complexity and risk of the case.
   */
  public void setPCRConfiguration(PCRConfiguration pcrConfiguration);

  /**
   * Returns the CREOLE/snapshot data used to calculate the
   * priority, complexity and risk of the case.
   * 
   * @return The CREOLE/snapshot data used to calculate the
   * priority, complexity and risk of the case.
   * 
   */
  public CREOLECasePCRData getCREOLECasePCRData();

  /**
   * 
   * @param creoleCasePCRData
   *         The CREOLE/snapshot data used to calculate the
   * priority, complexity and risk of the case.
   */
  public void setCREOLECasePCRData(CREOLECasePCRData creoleCasePCRData);

  /**
   * Returns an Indicator specifying if CasePCR is current or superseded
   * 
   * @return An Indicator specifying if CasePCR is current or superseded
   * 
   */
  public CASEPCRSTATUSEntry getCasePCRStatus();

  /**
   * 
   * @param casePCRStatus
   *         An Indicator specifying if CasePCR is current or superseded
   */
  public void setCasePCRStatus(CASEPCRSTATUSEntry casePCRStatus);

  /**
   * Returns a value defining the level of
   * priority to set on a case.
   * 
   * @return A value defining the level of
   * priority to set on a case.
   * 
   */
  public int getPriorityRate();

  /**
   * 
   * @param priorityRate
   *         A value defining the level of
   * priority to set on a case.
   */
  public void setPriorityRate(int priorityRate);

  /**
   * Returns the reason for the priority rating.
   * 
   * @return The reason for the priority rating.
   * 
   */
  public String getPriorityReason();

  /**
   * Returns a value defining the level of
   * risk represented by the case.
   * 
   * @return A value defining the level of
   * risk represented by the case.
   * 
   */
  public int getRiskRate();

  /**
   * 
   * @param riskRate
   *         A value defining the level of
   * risk represented by the case.
   */
  public void setRiskRate(int riskRate);

  /**
   * Returns the reason for the risk rating.
   * 
   * @return The reason for the risk rating.
   * 
   */
  public String getRiskReason();

  /**
   * Returns a value defining the complexity
   * of a case.
   * 
   * @return A value defining the complexity
   * of a case.
   * 
   */
  public int getComplexityRate();

  /**
   * 
   * @param complexityRate
   *         A value defining the complexity
   * of a case.
   */
  public void setComplexityRate(int complexityRate);

  /**
   * Returns the reason for the complexity rating.
   * 
   * @return The reason for the complexity rating.
   * 
   */
  public String getComplexityReason();

  /**
   * Assesses the case based on the supplied Case PCR configuration
   * 
   * @param pcrConfig
   *          The Case PCR configuration
   * @param caseHeader
   *          The case
   * @throws InformationalException
   *           The exception
   * @throws SAXException
   *           The exception
   * @throws AppException
   *           The exception
   */
  public void assess(PCRConfiguration pcrConfig, CaseHeader caseHeader)
    throws InformationalException, SAXException, AppException;

  /**
   * Assesses the case with the supplied reasons and classifications.
   *
   * @param pComplexityReason
   *          Reason for assigning complexity
   * @param pPriorityReason
   *          Reason for assigning priority
   * @param pRiskReason
   *          Reason for assigning risk
   * @param pComplexityClassification
   *          The classification for complexity
   * @param pPriorityClassification
   *          The classification for priority
   * @param pRiskClassification
   *          The classification for risk
   *
   * @throws InformationalException generic exception signature
   * @throws AppException the generic exception signature
   */
  public void assess(String pComplexityReason, String pPriorityReason,
    String pRiskReason,
    PCRCLASSIFICATIONEntry pComplexityClassification,
    PCRCLASSIFICATIONEntry pPriorityClassification,
    PCRCLASSIFICATIONEntry pRiskClassification)
    throws InformationalException, AppException;

  /**
   * Creates a snapshot of the case details by
   * 'compiling' case-related data into XML, as a SAX event exporter
   * 
   * @param contentHandler The content handler of the SAX events
   * @throws AppException The system exception
   * @throws InformationalException The exception
   * @throws SAXException On XML error
   */
  public void writeSnapshot(ContentHandler contentHandler)
    throws AppException, InformationalException, SAXException;

  /**
   * Gets the classification for 'Complexity'.
   *
   * @return The classification for 'Complexity'
   */
  public PCRCLASSIFICATIONEntry getComplexityClassification();

  /**
   * Gets the classification for 'Priority'.
   *
   * @return The classification for 'Priority'
   */
  public PCRCLASSIFICATIONEntry getPriorityClassification();

  /**
    * Gets the classification for 'Risk'.
    *
    * @return The classification for 'Risk'.
  */
  public PCRCLASSIFICATIONEntry getRiskClassification();
}
