/*
 * Records one priority, complexity and risk assessment for a case, either from values the caller
 * supplies or by running a rule set. The manual assess stores the caller's reasons and
 * classifications in a separate reason record, marks the previous current record superseded, and
 * may start the configured workflow when any classification changed. The rules-based assess finds
 * the rule class extending the abstract PCR base, computes its three rates in a session, and links
 * an XML snapshot of the rule object to this record. The reason and classification getters use a
 * non-zero snapshot data ID to pick the source: the snapshot and range mappings for rules-based
 * records, the reason record otherwise. writeSnapshot and logRuleObjectValues read the session
 * fields, so they need the rules-based assess to have created pcrRuleObject first.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.casepcr.impl.PCRRangeMapping;
import norvora.casepcr.impl.PCRRangeMappingDAO;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.logging.impl.ApplicationAreaLogLevel;
import norvora.core.sl.infrastructure.logging.impl.LogMessage;
import norvora.core.sl.struct.CaseKey;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.RuleObjectsSnapshot;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.parser.ParserFactory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.DataStorage;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.hybrid.DataStorageChooser;
import norvora.creole.storage.hybrid.DataStorageType;
import norvora.creole.storage.hybrid.HybridDataStorage;
import norvora.creole.value.CREOLENumber;
import norvora.creole.xml.SimpleAttributes;
import norvora.creole.xml.SimpleContentHandler;
import norvora.message.pcr.ENTCASEPCRCONFIGRULES;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.transform.stream.StreamResult;

import org.apache.logging.log4j.Level;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Case PCR entity operation implementation
 */
public class CasePCRImpl extends SingleTableEntityImpl<CasePCRDtls> implements CasePCR {

  /**
   * Shared by every instance; both logging helpers check it and write nothing unless it reaches
   * Trace.kTraceOn.
   */
  static ApplicationAreaLogLevel casePCRLogLevel = new ApplicationAreaLogLevel(
    EnvVars.ENV_NORVORA_TRACE_CASE_PCR_RULES, "trace_off");

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  @Inject
  private CREOLECasePCRDataDAO creoleCasePCRDataDAO;

  @Inject
  private CasePCRDAO casePCRDAO;

  @Inject
  private PCRReasonDAO pcrReasonDAO;
  
  @Inject
  private PCRRangeMappingDAO pcrRangeMappingDAO;

  @Inject
  private EventDispatcherFactory<CREOLEPCRAssessmentEvent> creolePCRAssessmentEventDispatcher;
  
  @Inject
  private EventDispatcherFactory<PCRReasonEvent> pcrReasonEventDispatcher;

  protected CasePCRImpl() {
    // Injects the @Inject fields here, so the DAOs and dispatchers are present for objects made
    // through this constructor.
    GuiceWrapper.getInjector().injectMembers(this);
  }


  @Override
  public DateTime getExecutionDateTime() {
    return this.getDtls().executionDateTime;
  }

  @Override
  public void setExecutionDateTime(DateTime value) {
    this.getDtls().executionDateTime = value;
  }

  @Override
  public Date getExecutionDate() {
    return this.getDtls().executionDate;
  }

  @Override
  public void setExecutionDate(Date value) {
    this.getDtls().executionDate = value;
  }

  @Override
  public boolean getCREOLEExecutionInd() {
    return this.getDtls().creoleExecutionInd;
  }

  @Override
  public void setCREOLEExecutionInd(boolean value) {
    this.getDtls().creoleExecutionInd = value;
  }

  @Override
  public void setUserName(String value) {
    this.getDtls().assessedByUserName = value;
  }

  @Override
  public String getUserName() {
    return this.getDtls().assessedByUserName;
  }

  @Override
  public CaseHeader getCase() {
    // Reads the case through the DAO on every call, with no caching; assess calls this several
    // times.
    return caseHeaderDAO.get(this.getDtls().caseID);
  }

  @Override
  public void setCase(CaseHeader value) {
    // Only the case ID is kept in the details, so value must not be null.
    this.getDtls().caseID = value.getID();
  }

  @Override
  public PCRConfiguration getPCRConfiguration() {
    return pcrConfigurationDAO.get(this.getDtls().pcrConfigurationID);
  }

  @Override
  public void setPCRConfiguration(PCRConfiguration value) {
    this.getDtls().pcrConfigurationID = value.getID();
  }
  
  @Override
  public CREOLECasePCRData getCREOLECasePCRData() {
    long creoleCasePCRDataID = this.getDtls().creoleCasePCRDataID;
    
    // Zero means no snapshot is linked, so null is returned instead of looking up ID 0.
    return ( creoleCasePCRDataID == 0 ) ? null : creoleCasePCRDataDAO.get(Long
        .valueOf(this.getDtls().creoleCasePCRDataID));
    
  }

  @Override
  public void setCREOLECasePCRData(CREOLECasePCRData value) {
    // A null snapshot is stored as 0, which the reason and classification getters read as a manual
    // assessment.
    this.getDtls().creoleCasePCRDataID = ( value == null ) ? 0 : value.getID();
    
  }
  
  public PCRReason getPCRReason() {
    // Same zero-means-absent rule as the snapshot link; only the manual assess sets this ID.
    long pcrReasonID = this.getDtls().pcrReasonID;
    
    return ( pcrReasonID == 0 ) ? null : pcrReasonDAO.get(Long
        .valueOf(this.getDtls().pcrReasonID));
    
  }
  
  @Override
  public CASEPCRSTATUSEntry getCasePCRStatus() {
    return CASEPCRSTATUSEntry.get(this.getDtls().casePCRStatus);
  }

  @Override
  public void setCasePCRStatus(CASEPCRSTATUSEntry value) {
    this.getDtls().casePCRStatus = value.getCode();
  }

  /**
   * 
   * {@inheritDoc}
   */
  public void crossEntityValidation() {
  }

  /**
   * 
   * {@inheritDoc}
   */
  public void crossFieldValidation() {
  }

  /**
   * 
   * {@inheritDoc}
   */
  public void mandatoryFieldValidation() {
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public int getPriorityRate() {
    return this.getDtls().priorityRate;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void setPriorityRate(int value) {
    this.getDtls().priorityRate = value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getPriorityReason() {
    // A linked snapshot marks a rules-based record, so the reason comes from reasonStrategy
    // applied to the snapshot data; otherwise it comes from the stored reason record.
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      return reasonStrategy.getPriorityReason(getCREOLECasePCRData());
    }
    return getPCRReason().getPriorityReason();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getRiskRate() {
    return this.getDtls().riskRate;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRiskRate(int value) {
    this.getDtls().riskRate = value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getRiskReason() {
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      return reasonStrategy.getRiskReason(getCREOLECasePCRData());
    }
    return getPCRReason().getRiskReason();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getComplexityRate() {
    return this.getDtls().complexityRate;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setComplexityRate(int value) {
    this.getDtls().complexityRate = value;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getComplexityReason() {
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      return reasonStrategy.getComplexityReason(getCREOLECasePCRData());
    }
    return getPCRReason().getComplexityReason();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PCRCLASSIFICATIONEntry getComplexityClassification() {
    // Rules-based records keep no classification, so it is derived from the stored complexity
    // rate. For example, a rate of 7 is passed with this record's configuration and the complexity
    // type to the range mapping lookup, and that mapping's classification is returned. Null is
    // returned when no mapping matches.
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      PCRRangeMapping pcrRangeMapping = pcrRangeMappingDAO.read(
          getComplexityRate(), getPCRConfiguration(),
          PCRTYPEEntry.COMPLEXITY);
      if ( pcrRangeMapping != null ) {
        return pcrRangeMapping.getClassification();
      }
      return null;
    }
    // Manual records return the classification that the caller gave to assess.
    return getPCRReason().getComplexityClassification();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PCRCLASSIFICATIONEntry getRiskClassification() {
    // Same derivation as the complexity classification, using the risk rate and the risk type.
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      PCRRangeMapping pcrRangeMapping = pcrRangeMappingDAO.read(
          getRiskRate(), getPCRConfiguration(),
          PCRTYPEEntry.RISK);
      if ( pcrRangeMapping != null ) {
        return pcrRangeMapping.getClassification();
      }
      return null;
    }
    return getPCRReason().getRiskClassification();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PCRCLASSIFICATIONEntry getPriorityClassification() {
    // Same derivation, using the priority rate and the priority type.
    if ( this.getDtls().creoleCasePCRDataID != 0 ) {
      PCRRangeMapping pcrRangeMapping = pcrRangeMappingDAO.read(
          getPriorityRate(), getPCRConfiguration(),
          PCRTYPEEntry.PRIORITY);
      if ( pcrRangeMapping != null ) {
        return pcrRangeMapping.getClassification();
      }
      return null;
    }
    return getPCRReason().getPriorityClassification();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void assess(String complexityReason, String priorityReason,
    String riskReason, PCRCLASSIFICATIONEntry complexityClassification,
    PCRCLASSIFICATIONEntry priorityClassification,
    PCRCLASSIFICATIONEntry riskClassification)
    throws InformationalException, AppException {
    
    // The pre event runs before any record is written and receives the case, not this record.
    pcrReasonEventDispatcher.get(PCRReasonEvent.class).prePCRReason(getCase());
    
    CaseHeader caseHeaderDetails = getCase();
    // The configuration comes from the case's admin case configuration, not from this record,
    // which has none yet.
    PCRConfiguration pcrConfiguration = pcrConfigurationDAO.read(getCase().getAdminCaseConfiguration());
    
    /* Insert Reason */
    PCRReason pcrReason = pcrReasonDAO.newInstance();
    pcrReason.setComplexityClassification(complexityClassification);
    pcrReason.setPriorityClassification(priorityClassification);
    pcrReason.setRiskClassification(riskClassification);
    pcrReason.setComplexityReason(complexityReason);
    pcrReason.setPriorityReason(priorityReason);
    pcrReason.setRiskReason(riskReason);
    // The reason record is inserted first so that it has an ID for setPCRReason to store below.
    pcrReason.insert();
    
    /* Get Previous Assessment */
    CasePCR casePCRPrevious = casePCRDAO.readLatestBy(getCase(), CASEPCRSTATUSEntry.CURRENT); 
    
    /* Set previous to superseded */
    if ( casePCRPrevious != null ) {
      casePCRPrevious.setCasePCRStatus(CASEPCRSTATUSEntry.SUPERSEDED);
      // modify takes the version number read with the record, so a concurrent change to it makes
      // this update fail.
      casePCRPrevious.modify(casePCRPrevious.getVersionNo());
    }
    
    setPCRConfiguration(pcrConfiguration);
    setCasePCRStatus(CASEPCRSTATUSEntry.CURRENT);
    // False marks a manual assessment; no snapshot is linked, so the getters read the reason
    // record.
    setCREOLEExecutionInd(false);
    setUserName(TransactionInfo.getProgramUser());
    setExecutionDateTime(DateTime.getCurrentDateTime());
    setExecutionDate(Date.getCurrentDate());
    setPCRReason(pcrReason);
    // Inserts this record as the new current assessment for the case.
    insert();
    
    // Re-read so the workflow comparison works on the stored current record, which should be the
    // one just inserted.
    final CasePCR casePCRNew = casePCRDAO.readLatestBy(caseHeaderDetails, CASEPCRSTATUSEntry.CURRENT);
    // The workflow runs only when the configuration names one; an empty name skips it.
    if ( !StringHelper.isEmpty(pcrConfiguration.getWorkflow()) ) {
      runPCRWorkflow(casePCRPrevious, casePCRNew, pcrConfiguration, caseHeaderDetails);
    }
    
    // The post event gets this record after it and any workflow start are done.
    pcrReasonEventDispatcher.get(PCRReasonEvent.class).postPCRReason(this);
  }
  
  private void runPCRWorkflow(CasePCR casePCRPrevious, CasePCR casePCRNew,
    PCRConfiguration pcrConfiguration, CaseHeader caseHeaderDetails)
    throws InformationalException {

    // An empty string stands for "no classification", so a missing previous record or a null
    // classification compares equal only to a null new one.
    String complexity = "";
    String priority = "";
    String risk = "";

    if ( casePCRPrevious != null ) {
      casePCRPrevious.setCasePCRStatus(CASEPCRSTATUSEntry.SUPERSEDED);
      casePCRPrevious.modify(casePCRPrevious.getVersionNo());
      if ( null != casePCRPrevious.getComplexityClassification() ) {
        complexity = casePCRPrevious.getComplexityClassification().toString();
      }
      if ( null != casePCRPrevious.getPriorityClassification() ) {
        priority = casePCRPrevious.getPriorityClassification().toString();
      }
      if ( null != casePCRPrevious.getRiskClassification() ) {
        risk = casePCRPrevious.getRiskClassification().toString();
      }
    }

    // New classifications are turned into strings the same way, so null on both sides counts as
    // unchanged.
    String newComplexity = "";
    if ( null != casePCRNew.getComplexityClassification() ) {
      newComplexity = casePCRNew.getComplexityClassification().toString();
    }
    String newPriority = "";
    if ( null != casePCRNew.getPriorityClassification() ) {
      newPriority = casePCRNew.getPriorityClassification().toString();
    }
    String newRisk = "";
    if ( null != casePCRNew.getRiskClassification() ) {
      newRisk = casePCRNew.getRiskClassification().toString();
    }

    // Any single change starts the workflow. For example, previous complexity A, priority none,
    // risk B against new complexity A, priority none, risk C starts it because risk differs; if
    // all three match, nothing starts.
    if ( !complexity.equals(newComplexity) || !priority.equals(newPriority)
      || !risk.equals(newRisk) ) {
      final CaseKey caseKey = new CaseKey();
      caseKey.key.caseID = caseHeaderDetails.getID();
      final List<DeepCloneable> enactmentStructs = new ArrayList<>();
      // The case key holding the case ID is the only data passed to the started process.
      enactmentStructs.add(caseKey);

      try {
        EnactmentService.startProcess(pcrConfiguration.getWorkflow(),
          enactmentStructs);
      } catch (AppException e) {
        // The method declares only InformationalException, so an AppException from starting the
        // process is rethrown unchecked.
        throw new AppRuntimeException(e);
      }
    }
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public void assess(PCRConfiguration pcrConfiguration, CaseHeader caseHeaderDetails) throws InformationalException, AppException {
    
    // The pre event is fired before the rule set is read, even if no matching class is then found.
    creolePCRAssessmentEventDispatcher.get(CREOLEPCRAssessmentEvent.class).preCREOLEPCRAssessment(caseHeaderDetails);
    
    
    // The rule set is named by the configuration passed in, so each configuration can use
    // different rules.
    RuleSet ruleSet = ruleSetManager
        .readRuleSet(pcrConfiguration.getRuleSetName());
    final Set<? extends RuleClass> classes = ruleSet.classes();
    final Iterator<? extends RuleClass> classesIterator = classes.iterator();
    
    // Read from the root PCR rule set; the chosen class must be assignable to this base.
    final RuleClass pcrAbstractClass = getPCRAbstractBaseClass();
    
    // The first class in the set's iteration order that extends the base is used; if several
    // match, that order decides.
    while (classesIterator.hasNext()) {
      final RuleClass ruleClass = classesIterator.next();
      if ( pcrAbstractClass.isAssignableFrom(ruleClass) ) {
        classToInvoke = ruleClass;
        break;
      }
    }
    
    // If no class matched, nothing is computed or stored and the post event is not fired.
    if (classToInvoke != null) {
      
      // Rule objects of PCR classes stay in memory for this session, while those of any other
      // class come from the database.
      DataStorage storage = new HybridDataStorage(new InterpretedRuleObjectFactory(), new DataStorageChooser(){

        public DataStorageType chooseDataStorage(RuleClass ruleClass) {
          
          if (pcrAbstractClass.isAssignableFrom(ruleClass)) {
            return DataStorageType.IN_MEMORY;
          }
          
          return DataStorageType.DATABASE;
        }
      
      
      });
      
      // The session prohibits recalculation, and the created rule object stays in fields for the
      // snapshot and logging.
      session = Session_Factory.getFactory().newInstance(
          new RecalculationsProhibited(), storage);
      pcrRuleObject = session.createRuleObject(
          classToInvoke, new Object[] {});
      
      // The case ID is the only input given to the rule object; the values read below are worked
      // out from it by the rules.
      pcrRuleObject.getAttributeValue(PCRConst.kCaseID)
        .specifyValue(caseHeaderDetails.getID());
     
      
      pcrRuleObject.getAttributeValue(PCRConst.kPriorityReason);
      
      pcrRuleObject.getAttributeValue(PCRConst.kRiskReason);
      
      pcrRuleObject.getAttributeValue(PCRConst.kComplexityReason);
      
      // The rule class must return numbers for the three rate attributes, or these casts fail;
      // intValue turns each into the stored int rate.
      final CREOLENumber priorityRateValue = (CREOLENumber)pcrRuleObject.getAttributeValue(PCRConst.kPriorityRate).getValue();
      this.setPriorityRate(priorityRateValue.intValue());
      
      final CREOLENumber complexityRateValue = (CREOLENumber)pcrRuleObject.getAttributeValue(PCRConst.kComplexityRate).getValue();
      this.setComplexityRate(complexityRateValue.intValue());
      
      final CREOLENumber riskRateValue = (CREOLENumber)pcrRuleObject.getAttributeValue(PCRConst.kRiskRate).getValue();
      this.setRiskRate(riskRateValue.intValue());
      // Logs the values straight from the rule object, before anything is stored.
      logRuleObjectValues();
      
      try {
        // The snapshot is stored before insert so that its ID is in the details when this record
        // is written; checked errors are rethrown unchecked.
        storePCRSnapshot();
      } catch (Exception e) {
        throw new AppRuntimeException(e);
      }
      
      insert();
      
      creolePCRAssessmentEventDispatcher.get(CREOLEPCRAssessmentEvent.class).postCREOLEPCRAssessment(this);
      
      // Logged after insert; the reasons here go through reasonStrategy, since the snapshot ID is
      // now set.
      logCasePCROutputValues();
    }
    

  }

  
  /**
   * Logs this record's three reasons and three rates through its own getters, so the reasons come
   * from whichever source the getters pick.
   */
  private void logCasePCROutputValues(){
    
    if ( casePCRLogLevel.traceAtLeast(Trace.kTraceOn) ){
      
      LogMessage logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_PRIORITY_REASON_VALUE).arg(this.getPriorityReason()));
      logMessage.log(Level.INFO);
      
      logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_RISK_REASON_VALUE).arg(this.getRiskReason()));
      logMessage.log(Level.INFO);
      
      logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_COMPLEXITY_REASON_VALUE).arg(this.getComplexityReason()));
      logMessage.log(Level.INFO);
      
      logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_PRIORITY_RATE_VALUE).arg(this.getPriorityRate()));
      logMessage.log(Level.INFO);
      
      logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_RISK_RATE_VALUE).arg(this.getRiskRate()));
      logMessage.log(Level.INFO);
      
      logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_COMPLEXITY_RATE_VALUE).arg(this.getComplexityRate()));
      logMessage.log(Level.INFO);
      
    }
    
    
    
  }

  /**
   * Logs the same six values read directly from pcrRuleObject, which must already exist; each
   * value is converted with toString.
   */
  private void logRuleObjectValues(){
    
    
    if ( casePCRLogLevel.traceAtLeast(Trace.kTraceOn) ) {
    
        LogMessage logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_PRIORITY_REASON_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kPriorityReason).getValue().toString()));
        logMessage.log(Level.INFO);
        
        logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_RISK_REASON_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kRiskReason).getValue().toString()));
        logMessage.log(Level.INFO);
        
        logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_COMPLEXITY_REASON_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kComplexityReason).getValue().toString()));
        logMessage.log(Level.INFO);
        
        logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_PRIORITY_RATE_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kPriorityRate).getValue().toString()));
        logMessage.log(Level.INFO);
        
        logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_RISK_RATE_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kRiskRate).getValue().toString()));
        logMessage.log(Level.INFO);
        
        logMessage = new LogMessage(new LocalisableString(ENTCASEPCRCONFIGRULES.INF_COMPLEXITY_RATE_VALUE).arg(pcrRuleObject.getAttributeValue(PCRConst.kComplexityRate).getValue().toString()));
        logMessage.log(Level.INFO);
       
      }
      
      
      
  }
  /**
   * Used by the reason getters only when a snapshot is linked.
   */
  final ReasonStrategy reasonStrategy = new ReasonStrategyImpl();
    
  /**
   * Session state from the last rules-based assess; writeSnapshot and logRuleObjectValues read
   * pcrRuleObject from here.
   */
  Session session;
  
  RuleClass classToInvoke;
  
  RuleObject pcrRuleObject;

  /**
   * Stores the snapshot of the PCR rule object as CREOLE case PCR data.
   * 
   * @throws InformationalException
   * @throws SAXException
   * @throws AppException
   */
  private void storePCRSnapshot() throws InformationalException, SAXException,
    AppException {
    // The XML is built in memory so its bytes can be stored in one new data record.
    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    final ContentHandler contentHandler = ParserFactory.getFactory()
      .getTransformerHandler(new StreamResult(byteArrayOutputStream), false);
    // writeSnapshot writes only elements, so the document start and end are added here around it.
    contentHandler.startDocument();
    writeSnapshot(contentHandler);
    contentHandler.endDocument();
    final byte[] xml = byteArrayOutputStream.toByteArray();

    CREOLECasePCRData creoleCasePCRData = creoleCasePCRDataDAO.newInstance();
    // The whole XML document is stored as the bytes of the new data record.
    creoleCasePCRData.setCREOLECasePCRData(xml);
    creoleCasePCRData.insert();
    // Links the inserted data record's ID to this record; the caller's later insert persists the
    // link.
    setCasePCRSnapshotIDData(creoleCasePCRData);
  }
  
  private RuleClass getPCRAbstractBaseClass(){
    // The root rule set is read again on each call; only the abstract PCR class is taken from it.
    final RuleSet ruleSet = ruleSetManager
      .readRuleSet(PCRConst.kPCRRootRuleSet);
    return ruleSet.findClass(PCRConst.kAbstractPCR);
  }

  /**
   * Sets the snapshot of the PCR rule object data
   * 
   * @param value CasePCRSnapshot which is set
   */
  private void setCasePCRSnapshotIDData(CREOLECasePCRData value) {
    // Null is stored as 0, meaning no snapshot, just as setCREOLECasePCRData does.
    this.getDtls().creoleCasePCRDataID = ( value == null ) ? 0 : value.getID();
  }
  
  /**
   * Sets the PCR reason
   * 
   * @param value PCR reason which is set
   */
  private void setPCRReason(PCRReason value) {
    // Null is stored as 0, which getPCRReason returns as null.
    this.getDtls().pcrReasonID = ( value == null ) ? 0 : value.getID();
  }
  /**
   *
   * {@inheritDoc}
   */
  public void setNewInstanceDefaults() {
  }

  /**
   * Writes the PCR rule object snapshot as XML to the given content handler.
   * 
   * @param contentHandler transforms creole case pcr data into XML
   * format.
   * @throws AppException
   * @throws InformationalException
   * @throws SAXException
   */
  @Override
  public void writeSnapshot(final ContentHandler contentHandler)
    throws AppException, InformationalException, SAXException {
    final RuleObjectsSnapshot.SnapshotWriter ruleObjectsSnapshot = new RuleObjectsSnapshot.SnapshotWriter(
      new RuleObjectsSnapshot.SnapshotStoreMaximum());
    
    final SimpleContentHandler simpleContentHandler = new SimpleContentHandler(
        contentHandler);
    final SimpleAttributes creolePCRCaseAttributes = new SimpleAttributes();
    // The wrapper element holds the case ID and the rule object's ID, so the stored XML can be
    // tied back to both.
    creolePCRCaseAttributes.addAttribute(PCRConst.kXmlAttribute_caseID, String.valueOf(getCase().getID()));
    creolePCRCaseAttributes.addAttribute(PCRConst.kXmlAttribute_id, String.valueOf(pcrRuleObject.id()));

    simpleContentHandler.startElement(PCRConst.kXmlElement_CREOLECasePCRSnapshot, creolePCRCaseAttributes);

    // Only the PCR rule object is added to the snapshot writer.
    ruleObjectsSnapshot.add(pcrRuleObject);
    // Written to the raw handler between the wrapper's start and end, so the rule object XML sits
    // inside the wrapper element.
    ruleObjectsSnapshot.writeXml(contentHandler, false);
    
    simpleContentHandler.endElement(PCRConst.kXmlElement_CREOLECasePCRSnapshot);

  }

}
