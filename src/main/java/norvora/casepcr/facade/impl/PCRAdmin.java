package norvora.casepcr.facade.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingDtlsList;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.facade.struct.CancelPCRConfiguration;
import norvora.casepcr.facade.struct.CaseConfigurationAndType;
import norvora.casepcr.facade.struct.CaseTypeAndSubTypeDetails;
import norvora.casepcr.facade.struct.CaseTypeAndSubTypeDetailsList;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetailsList;
import norvora.casepcr.facade.struct.PCRConfigurationDetailsListRunpoints;
import norvora.casepcr.facade.struct.PCRRunPoint;
import norvora.casepcr.facade.struct.PCRRunPointDetails;
import norvora.casepcr.facade.struct.PCRRunPointDetailsList;
import norvora.casepcr.facade.struct.PublishPCRConfigurationKey;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.casepcr.impl.PCRRangeMapping;
import norvora.casepcr.impl.PCRRangeMappingDAO;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.DateRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Facade to allow the creation, modification, deletion and viewing of PCR
 * Configurations and PCR Range Mappings.
 *
 */
public class PCRAdmin extends norvora.casepcr.facade.base.PCRAdmin {

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  @Inject
  private PCRRangeMappingDAO pcrRangeMappingDAO;

  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Constructor for PCRAdmin.
   */
  public PCRAdmin() {
    // The facade is created with new rather than by Guice. The @Inject fields above stay null
    // until this call fills them, and every method here needs those DAOs.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Older create, kept alongside createPCRConfiguration1. It never sets a workflow, so the new
   * configuration keeps whatever workflow the instance starts with.
   */
  @Override
  @Deprecated
  public void createPCRConfiguration(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException {
    // Nothing is inserted until the last step, so a malformed case configuration identifier throws
    // before any row is stored.
    PCRConfiguration pcrConfiguration;

    // Get a new instance of a PCR Configuration
    pcrConfiguration = pcrConfigurationDAO.newInstance();

    // set the date range for the PCR Configuration
    pcrConfiguration.setDateRange(new DateRange(
      pcrConfigurationDetails.dtls.startDate, pcrConfigurationDetails.dtls.endDate));

    // set the name for Case PCR Type
    pcrConfiguration.setName(pcrConfigurationDetails.dtls.name);

    // set the boolean value representing if the case PCR needs to be run
    // manually or not
    pcrConfiguration.setRunManually(
      pcrConfigurationDetails.dtls.runManually);

    // set the boolean value representing if the case PCR needs to run in a
    // deferred transaction
    pcrConfiguration.setRunInDeferredProcessing(
      pcrConfigurationDetails.dtls.runInDeferredProcessing);

    // set the ruleset name for this case PCR
    pcrConfiguration.setRuleSetName(pcrConfigurationDetails.dtls.ruleSetName);
    // set the case configuration id and case type from the identifier. In the
    // identifier the ID and case type are split by |
    setConfigurationIDAndCaseType(pcrConfiguration,
      pcrConfigurationDetails.caseConfigurationIdentifier);

    // set the PCR run points
    pcrConfiguration.setPCRRunPoints(pcrConfigurationDetails.dtls.pcrRunPoints);

    // Insert into the database
    pcrConfiguration.insert();

  }

  /**
   * This method sets the case configuration ID and case type for the PCR
   * Configuration
   *
   * @param pcrConfiguration
   *          The PCR Configuration for which the case configuration ID and case
   *          type needs to be set
   * @param caseConfigurationIdentifier
   *          The case configuration identifier, which needs to be separated for
   *          ID and case type
   */
  private void setConfigurationIDAndCaseType(PCRConfiguration pcrConfiguration, String caseConfigurationIdentifier){

    // The identifier has the layout "ID|caseType". For "42|ABC" the ID is 42 and the case type
    // code is "ABC". Only the first "|" is used, so any later "|" stays in the case type part. A
    // null identifier throws NullPointerException here.
    final int separatorLocation = caseConfigurationIdentifier.indexOf("|");
    // When the identifier has no "|", indexOf gives -1 and this substring throws
    // StringIndexOutOfBoundsException, so nothing is set on the configuration.
    String caseConfigurationID =
      caseConfigurationIdentifier.substring(0, separatorLocation);
    // The case type is set before the ID is parsed. If the part before "|" is empty or not a whole
    // number, Long.parseLong throws NumberFormatException after the case type has already been
    // changed.
    String caseType =
      caseConfigurationIdentifier.substring(separatorLocation + 1);

    // Set the case type code
    pcrConfiguration.setCaseType(CASETYPECODEEntry.get(caseType));

    // set the case configuration code
    pcrConfiguration.setCaseConfigurationID(
      Long.parseLong(caseConfigurationID));
  }

  /**
   * Returns a list of all unsuperseded PCR Configurations
   *
   *
   */
  @Override
  public PCRConfigurationDetailsList listPCRConfiguration()
    throws AppException, InformationalException {
    // Get a list of all PCR Configurations
    final PCRConfigurationDetailsList pcrConfigurationDetailsList = new PCRConfigurationDetailsList();
    // Using the DAO interface for listNonSuperseded will give a list of
    // entities
    for (final PCRConfiguration pcrConfiguration : pcrConfigurationDAO.listNonSuperseded()) {

      // Start and end dates are left unset in this list, while listByCaseConfigurationAndType
      // fills them.
      final PCRConfigurationDetails pcrConfigurationDetails = new PCRConfigurationDetails();
      pcrConfigurationDetails.dtls.name = pcrConfiguration.getName();
      pcrConfigurationDetails.dtls.pcrConfigurationID = pcrConfiguration.getID();
      pcrConfigurationDetails.dtls.versionNo = pcrConfiguration.getVersionNo();
      pcrConfigurationDetails.dtls.creationDate = pcrConfiguration.getCreationDate();
      pcrConfigurationDetails.dtls.createdBy = pcrConfiguration.getCreatedBy();
      pcrConfigurationDetails.dtls.pcrConfigurationStatus = pcrConfiguration.getConfigurationStatus().getCode();
      // set the PCR Run points.
      pcrConfigurationDetails.dtls.pcrRunPoints = pcrConfiguration.getPCRRunPoints();
      // if the pcr needs to be published then set the
      // isUnpublished flag.
      if (pcrConfiguration.getConfigurationStatus().equals(PCRSTATUSEntry.UNPUBLISHED)){
        // The flag is set only for UNPUBLISHED configurations. For every other status it keeps the
        // value the new struct starts with.
        pcrConfigurationDetails.isUnpublished = true;
      }
      pcrConfigurationDetailsList.dtls.addRef(pcrConfigurationDetails);

    }
    // Return the pcr Configuration instances
    return pcrConfigurationDetailsList;
  }

  /**
   * Allows an Administrator to modify an instance of a PCR Configuration.
   *
   *
   */
  @Override
  @Deprecated
  public void modifyPCRConfiguration(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException {
    // Unlike modifyPCRConfiguration1, this never touches the workflow, so an existing workflow is
    // kept. The identifier is parsed first, so a malformed one throws before the other fields are
    // set. The versionNo passed to modifyWithSupersede is the caller's, not the one held by the
    // configuration read here.
    PCRConfiguration pcrConfiguration;

    // read the PCR Configuration from the PCR Configuration ID
    pcrConfiguration = pcrConfigurationDAO.get(pcrConfigurationDetails.dtls.pcrConfigurationID);
    // Get the case configuration id and case type and set in the pcr
    // configuration
    setConfigurationIDAndCaseType(pcrConfiguration, pcrConfigurationDetails.caseConfigurationIdentifier);
    // set the date range. The DateRange class has to be used to set the date
    // range
    DateRange dateRange = new DateRange(pcrConfigurationDetails.dtls.startDate,
      pcrConfigurationDetails.dtls.endDate);

    pcrConfiguration.setDateRange(dateRange);
    // set the name for Case PCR Type
    pcrConfiguration.setName(pcrConfigurationDetails.dtls.name);
    // set the ruleset name for this case PCR
    pcrConfiguration.setRuleSetName(pcrConfigurationDetails.dtls.ruleSetName);
    // set the boolean fields
    pcrConfiguration.setRunInDeferredProcessing(pcrConfigurationDetails.dtls.runInDeferredProcessing);
    pcrConfiguration.setRunManually(pcrConfigurationDetails.dtls.runManually);
    // set the PCR run points
    pcrConfiguration.setPCRRunPoints(pcrConfigurationDetails.dtls.pcrRunPoints);
    // modify the pcr Configuration
    pcrConfiguration.modifyWithSupersede(pcrConfigurationDetails.dtls.versionNo);
  }

  /**
   * Allows an Administrator to cancel an instance of a PCR Configuration.
   *
   *
   */
  @Override
  public void removePCRConfiguration(CancelPCRConfiguration cancelPCRConfiguration)
    throws AppException, InformationalException {

    // The configuration is cancelled rather than removed, and the caller's versionNo is passed
    // through unchanged.
    PCRConfiguration pcrConfiguration;
    // read the PCR Configuration
    pcrConfiguration = pcrConfigurationDAO.get(cancelPCRConfiguration.pcrConfigurationID);
    // cancel the PCR Configuration
    pcrConfiguration.cancel(cancelPCRConfiguration.versionNo);
  }

  /**
   * Allows an Administrator to view an instance of a PCR Configuration.
   *
   *
   */
  @Override
  public PCRConfigurationDetails viewPCRConfiguration(PCRConfigurationKey key)
    throws AppException, InformationalException {
    PCRConfigurationDetails pcrConfigurationDetails = new PCRConfigurationDetails();
    PCRConfiguration pcrConfiguration;

    // The identifier below uses the "ID|caseType" layout that setConfigurationIDAndCaseType
    // splits, built the same way as the identifiers in listCaseTypeAndSubType.
    pcrConfiguration = pcrConfigurationDAO.get(key.pcrConfigurationID);

    // create the  identifier value
    pcrConfigurationDetails.caseConfigurationIdentifier =
      pcrConfiguration.getCaseConfigurationID() + "|" + pcrConfiguration.getCaseType();

    pcrConfigurationDetails.dtls.endDate = pcrConfiguration.getDateRange().end();

    pcrConfigurationDetails.dtls.name = pcrConfiguration.getName();

    pcrConfigurationDetails.dtls.ruleSetName = pcrConfiguration.getRuleSetName();

    pcrConfigurationDetails.dtls.runInDeferredProcessing = pcrConfiguration.getRunInDeferredProcessing();

    pcrConfigurationDetails.dtls.runManually = pcrConfiguration.getRunManually();

    pcrConfigurationDetails.dtls.startDate = pcrConfiguration.getDateRange().start();

    pcrConfigurationDetails.dtls.versionNo = pcrConfiguration.getVersionNo();

    // get the configuration run points
    pcrConfigurationDetails.dtls.pcrRunPoints = pcrConfiguration.getPCRRunPoints();

    //get the configuration workflow
    pcrConfigurationDetails.dtls.workflow = pcrConfiguration.getWorkflow();

    // Get the case configuration details
    final CaseConfiguration caseConfiguration = caseConfigurationDAO.readByIDAndCaseType(
      pcrConfiguration.getCaseConfigurationID(),pcrConfiguration.getCaseType());
    // Set the case type and text for displaying in the UI
    pcrConfigurationDetails.caseTypeAndSubTypeForDisplay =
      caseConfiguration.getCaseType().toUserLocaleString() +
        "|" + caseConfiguration.getLinkText();

    // Run points come back twice: as the raw tab-separated codes in dtls.pcrRunPoints and as their
    // descriptions joined by commas here.
    pcrConfigurationDetails.runPointsForDisplay = getRunPointsForDisplay(pcrConfiguration.getPCRRunPoints());

    return pcrConfigurationDetails;
  }

  /**
   * Returns the run point descriptions for display in a single string
   *
   * @param runPointCodes
   *          Run point codes separated by \t
   * @return String of run point descriptions for display, separated by commas
   */
  private String getRunPointsForDisplay(String runPointCodes){
    // Codes are separated by tabs, so "A\tB\tC" becomes the descriptions of A, B and C joined with
    // ", ". An empty string is returned as it is, while null throws at length().
    String pcrRunPoints = runPointCodes;
    if(pcrRunPoints.length() == 0){
      return pcrRunPoints;
    }
    boolean hasCodesLeft = true;
    String pcrRunPointsForDisplay = "";
    while(hasCodesLeft){
      String code;
      int tabIndex = pcrRunPoints.indexOf("\t");
      // Each pass takes the code before the first tab, then drops that code and its tab from the
      // remaining text.
      if (tabIndex != -1){
        code = pcrRunPoints.substring(0, tabIndex);
        pcrRunPoints = pcrRunPoints.substring(tabIndex + 1);
        // The first description gets no leading separator; each later one is prefixed with ", ".
        if(pcrRunPointsForDisplay.length() == 0){
          pcrRunPointsForDisplay = CASEPCRRUNPOINTSEntry.get(code).toUserLocaleString();
        }else{
          pcrRunPointsForDisplay += ", " + CASEPCRRUNPOINTSEntry.get(code).toUserLocaleString();
        }
      }else{
        // With no tab left, the rest is the last code. It is still looked up, so a single code
        // with no tab gives one description and no comma.
        hasCodesLeft = false;
        if(pcrRunPointsForDisplay.length() == 0){
          pcrRunPointsForDisplay = CASEPCRRUNPOINTSEntry.get(pcrRunPoints).toUserLocaleString();
        }else{
          pcrRunPointsForDisplay +=   ", " + CASEPCRRUNPOINTSEntry.get(pcrRunPoints).toUserLocaleString();
        }
      }
    }
    return pcrRunPointsForDisplay;
  }

  /**
   * Returns the run point codes as a list
   *
   * @param runPointCodes
   *          Run point codes separated by \t
   * @return List of run points, one for each code
   */
  private ArrayList<PCRRunPoint> getListOfRunPointsForDisplay(String runPointCodes){
    ArrayList<PCRRunPoint> runPoints = new ArrayList<PCRRunPoint>();
    // split drops trailing empty strings, so "A\tB\t" gives two run points. An empty input still
    // gives one element, so "" yields a list holding one run point with an empty code. This
    // differs from getRunPointsForDisplay, which returns "" at once.
    String[] runPointList = runPointCodes.split("\t");
    for(String s: runPointList){
      PCRRunPoint pcrRunPoint = new PCRRunPoint();
      pcrRunPoint.runPoint = s;
      runPoints.add(pcrRunPoint);
    }
    return runPoints;
  }

  /**
   * Method returns a list of case types and subtypes (Active Case
   * Configurations). The format of the elements in the list for display in clients are:
   * Case type - Case subType.
   *
   *
   */
  @Override
  public CaseTypeAndSubTypeDetailsList listCaseTypeAndSubType() throws AppException, InformationalException {
    // Only active case configurations are offered, so a PCR configuration can only be tied to one
    // of those through this list.
    List<CaseConfiguration> caseConfigurationList = caseConfigurationDAO.listActiveCaseConfigurations();

    CaseTypeAndSubTypeDetailsList caseTypeAndSubTypeDetailsList = new CaseTypeAndSubTypeDetailsList();

    for (CaseConfiguration caseConfiguration : caseConfigurationList) {
      CaseTypeAndSubTypeDetails caseTypeAndSubTypeDetails = new CaseTypeAndSubTypeDetails();

      caseTypeAndSubTypeDetails.caseTypeAndSubType = caseConfiguration.getCaseType().toUserLocaleString()
        + " - " + caseConfiguration.getLinkText();
      // Each identifier uses the "ID|caseType" layout that setConfigurationIDAndCaseType splits
      // when a PCR configuration is created or modified with it.
      caseTypeAndSubTypeDetails.identifier = caseConfiguration.getID() + "|" + caseConfiguration.getCaseType();

      caseTypeAndSubTypeDetailsList.caseTypeAndSubTypeDetailsList
        .addRef(caseTypeAndSubTypeDetails);

    }

    return caseTypeAndSubTypeDetailsList;
  }

  /**
   * Allows an Administrator to create an instance of a PCR Range Mapping and a
   * pcr configuration ID is passed into the method
   *
   *
   */
  @Override
  public void createPCRRangeMapping(
    PCRRangeMappingDtls pcrRangeMappingDtls) throws AppException,
      InformationalException {

    PCRRangeMapping pcrRangeMapping;

    // get a new instance of a PCR Range Mapping
    pcrRangeMapping = pcrRangeMappingDAO.newInstance();
    // set the Classification
    pcrRangeMapping.setClassification(PCRCLASSIFICATIONEntry.get(pcrRangeMappingDtls.classification));
    // set the PCR Configuration from the PCR Configuration ID
    pcrRangeMapping.setPCRConfiguration(pcrConfigurationDAO.get(pcrRangeMappingDtls.pcrConfigurationID));
    // set the range end
    pcrRangeMapping.setRangeEnd(pcrRangeMappingDtls.rangeEnd);
    // set the range start
    pcrRangeMapping.setRangeStart(pcrRangeMappingDtls.rangeStart);
    // set the type
    pcrRangeMapping.setType(PCRTYPEEntry.get(pcrRangeMappingDtls.type));

    // insert the PCR Range mapping
    pcrRangeMapping.insert();

  }

  /**
   * Allows an Administrator to retrieve a list of PCR run points.
   */
  @Override
  public PCRRunPointDetailsList listPCRRunPoints() throws AppException, InformationalException {

    // Only enabled run points are listed, with descriptions in the program locale. The
    // LinkedHashMap keeps the order the code table returns, so the list follows that order.
    final PCRRunPointDetailsList pcrRunPointDetailsList = new PCRRunPointDetailsList();

    // A LinkedHashMap containing a list of all PCR Run points. This means it is
    // ordered.
    final LinkedHashMap<String, String> runPointCodeList = CodeTable.getAllEnabledItems(CASEPCRRUNPOINTS.TABLENAME,
      TransactionInfo.getProgramLocale());

    // Only add to the list of PCR run points if the list is populated

    if (!runPointCodeList.isEmpty()) {
      // To iterate through the key set of the LinkedHashMap we need to use
      // Iterator class
      final Set<String> keys = runPointCodeList.keySet();
      final Iterator<String> itr = keys.iterator();

      // While Iterator has next key value pair. ie while there are more PCR run
      // points
      while (itr.hasNext()) {

        final PCRRunPointDetails pcrRunPointDetails = new PCRRunPointDetails();
        // The PCR run point type is the key
        pcrRunPointDetails.runPointType = itr.next();
        // The description is the value with the key of the run point type
        pcrRunPointDetails.description = runPointCodeList.get(pcrRunPointDetails.runPointType);

        pcrRunPointDetailsList.dtls.add(pcrRunPointDetails);

      }
    }

    return pcrRunPointDetailsList;
  }

  /**
   * Allows an Administrator to remove a PCR Range Mapping.
   *
   *
   */
  @Override
  public void removePCRRangeMapping(PCRRangeMappingKey key)
    throws AppException, InformationalException {
    // remove is called without a version number, unlike modifyPCRRangeMapping and
    // removePCRConfiguration.
    PCRRangeMapping pcrRangeMapping;
    // read the PCR Range Mapping
    pcrRangeMapping = pcrRangeMappingDAO.get(
      key.pcrRangeMappingID);
    // delete the PCR Range Mapping
    pcrRangeMapping.remove();
  }

  /**
   * Allows an Administrator to view a single PCR Range Mapping.
   *
   *
   */
  @Override
  public PCRRangeMappingDtls viewPCRRangeMapping(PCRRangeMappingKey key)
    throws AppException, InformationalException {
    PCRRangeMapping pcrRangeMapping;

    pcrRangeMapping = pcrRangeMappingDAO.get(key.pcrRangeMappingID);
    PCRRangeMappingDtls pcrRangeMappingDtls = new PCRRangeMappingDtls();

    // get the Classification
    pcrRangeMappingDtls.classification = pcrRangeMapping.getClassification().getCode();
    // get the PCR Configuration Id
    pcrRangeMappingDtls.pcrConfigurationID = pcrRangeMapping.getPCRConfiguration().getID();
    // get the PCR Range mapping ID
    pcrRangeMappingDtls.pcrRangeMappingID = pcrRangeMapping.getID();
    // get the Range End
    pcrRangeMappingDtls.rangeEnd = pcrRangeMapping.getRangeEnd();
    // get the Range Start
    pcrRangeMappingDtls.rangeStart = pcrRangeMapping.getRangeStart();
    // get the Type
    pcrRangeMappingDtls.type = pcrRangeMapping.getType().getCode();
    // get the Version No
    pcrRangeMappingDtls.versionNo = pcrRangeMapping.getVersionNo();

    return pcrRangeMappingDtls;
  }

  /**
   * Allows an Administrator to view a list of PCR Range Mappings
   * for a given PCR Configuration ID
   *
   */
  @Override
  public PCRRangeMappingDtlsList listPCRRangeMapping(PCRConfigurationKey key)
    throws AppException, InformationalException {

    // Get a list of all PCR Range Mappings
    final List<PCRRangeMapping> pcrRangeMappingList = pcrRangeMappingDAO.search(
      pcrConfigurationDAO.get(key.pcrConfigurationID));

    // The mappings are searched by the configuration entity read from the key's ID.
    final PCRRangeMappingDtlsList pcrRangeMappingDtlsList = new PCRRangeMappingDtlsList();

    for (final PCRRangeMapping pcrRangeMapping : pcrRangeMappingList) {

      PCRRangeMappingDtls pcrRangeMappingDtls = new PCRRangeMappingDtls();
      // get the Classification
      pcrRangeMappingDtls.classification = pcrRangeMapping.getClassification().getCode();
      // get the PCR Configuration Id
      pcrRangeMappingDtls.pcrConfigurationID = pcrRangeMapping.getPCRConfiguration().getID();
      // get the PCR Range mapping ID
      pcrRangeMappingDtls.pcrRangeMappingID = pcrRangeMapping.getID();
      // get the Range End
      pcrRangeMappingDtls.rangeEnd = pcrRangeMapping.getRangeEnd();
      // get the Range Start
      pcrRangeMappingDtls.rangeStart = pcrRangeMapping.getRangeStart();
      // get the Type
      pcrRangeMappingDtls.type = pcrRangeMapping.getType().getCode();
      // Version No
      pcrRangeMappingDtls.versionNo = pcrRangeMapping.getVersionNo();

      pcrRangeMappingDtlsList.dtls.addRef(pcrRangeMappingDtls);

    }

    return pcrRangeMappingDtlsList;
  }

  /**
   * Allows an Administrator to modify a single PCR Range Mapping.
   *
   */
  @Override
  public void modifyPCRRangeMapping(PCRRangeMappingDtls dtls)
    throws AppException, InformationalException {
    // Every field is overwritten, including the owning configuration, so a mapping can be moved to
    // another configuration. Classification and type arrive as codes and are turned into code
    // table entries.
    PCRRangeMapping pcrRangeMapping;
    // read the PCR Range Mapping from the PCR Range mapping ID
    pcrRangeMapping = pcrRangeMappingDAO.get(
      dtls.pcrRangeMappingID);
    // set the Classification
    pcrRangeMapping.setClassification(PCRCLASSIFICATIONEntry.get(dtls.classification));
    // set the PCR Configuration
    pcrRangeMapping.setPCRConfiguration(pcrConfigurationDAO.get(dtls.pcrConfigurationID));
    // set the Range End
    pcrRangeMapping.setRangeEnd(dtls.rangeEnd);
    // set the Range Start
    pcrRangeMapping.setRangeStart(dtls.rangeStart);
    // set the Type
    pcrRangeMapping.setType(PCRTYPEEntry.get(dtls.type));
    // modify the PCR Range Mapping
    pcrRangeMapping.modify(dtls.versionNo);
  }

  /**
   * Allow an Administrator to publish a PCR.
   *
   *
   */
  @Override
  public void publishPCRConfiguration(PublishPCRConfigurationKey key)
    throws AppException, InformationalException {
    // Only the status changes, and no check on the current status is made here. Plain modify is
    // used with the caller's versionNo, not modifyWithSupersede as in the configuration modify
    // methods.
    PCRConfiguration pcrConfiguration;
    pcrConfiguration = pcrConfigurationDAO.get(key.pcrConfigurationID);
    pcrConfiguration.setConfigurationStatus(PCRSTATUSEntry.PUBLISHED);
    pcrConfiguration.modify(key.versionNo);
  }
  /**
   * Allows an Administrator to create an instance of a PCR Configuration.
   * Also sets the workflow when one is supplied.
   *
   */
  @Override
  public void createPCRConfiguration1(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException {
    // Same as createPCRConfiguration plus the workflow. A null workflow is skipped, so the
    // instance keeps its starting value.
    PCRConfiguration pcrConfiguration;

    // Get a new instance of a PCR Configuration
    pcrConfiguration = pcrConfigurationDAO.newInstance();

    // set the date range for the PCR Configuration
    pcrConfiguration.setDateRange(new DateRange(
      pcrConfigurationDetails.dtls.startDate, pcrConfigurationDetails.dtls.endDate));

    // set the name for Case PCR Type
    pcrConfiguration.setName(pcrConfigurationDetails.dtls.name);

    // set the boolean value representing if the case PCR needs to be run
    // manually or not
    pcrConfiguration.setRunManually(
      pcrConfigurationDetails.dtls.runManually);

    // set the boolean value representing if the case PCR needs to run in a
    // deferred transaction
    pcrConfiguration.setRunInDeferredProcessing(
      pcrConfigurationDetails.dtls.runInDeferredProcessing);

    // set the ruleset name for this case PCR
    pcrConfiguration.setRuleSetName(pcrConfigurationDetails.dtls.ruleSetName);
    // set the case configuration id and case type from the identifier. In the
    // identifier the ID and case type are split by |
    setConfigurationIDAndCaseType(pcrConfiguration,
      pcrConfigurationDetails.caseConfigurationIdentifier);

    // set the PCR run points
    pcrConfiguration.setPCRRunPoints(pcrConfigurationDetails.dtls.pcrRunPoints);

    // set the workflow
    if(null != pcrConfigurationDetails.dtls.workflow){
      pcrConfiguration.setWorkFlow(pcrConfigurationDetails.dtls.workflow);
    }

    // Insert into the database
    pcrConfiguration.insert();
  }
  /**
   * Allows an Administrator to modify an instance of a PCR Configuration.
   * Also sets the workflow when one is supplied.
   *
   */
  @Override
  public void modifyPCRConfiguration1(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException {
    // Same mapping as modifyPCRConfiguration, plus the workflow. A null workflow is skipped, so
    // the workflow already stored on the configuration is kept. The identifier is parsed first, so
    // a malformed one throws before any other field of the loaded configuration is changed.
    PCRConfiguration pcrConfiguration;

    // read the PCR Configuration from the PCR Configuration ID
    pcrConfiguration = pcrConfigurationDAO.get(pcrConfigurationDetails.dtls.pcrConfigurationID);
    // Get the case configuration id and case type and set in the pcr
    // configuration
    setConfigurationIDAndCaseType(pcrConfiguration, pcrConfigurationDetails.caseConfigurationIdentifier);
    // set the date range. The DateRange class has to be used to set the date
    // range
    DateRange dateRange = new DateRange(pcrConfigurationDetails.dtls.startDate,
      pcrConfigurationDetails.dtls.endDate);

    pcrConfiguration.setDateRange(dateRange);
    // set the name for Case PCR Type
    pcrConfiguration.setName(pcrConfigurationDetails.dtls.name);
    // set the ruleset name for this case PCR
    pcrConfiguration.setRuleSetName(pcrConfigurationDetails.dtls.ruleSetName);
    // set the boolean fields
    pcrConfiguration.setRunInDeferredProcessing(pcrConfigurationDetails.dtls.runInDeferredProcessing);
    pcrConfiguration.setRunManually(pcrConfigurationDetails.dtls.runManually);
    // set the PCR run points
    pcrConfiguration.setPCRRunPoints(pcrConfigurationDetails.dtls.pcrRunPoints);
    // set the workflow
    if(null != pcrConfigurationDetails.dtls.workflow){
      pcrConfiguration.setWorkFlow(pcrConfigurationDetails.dtls.workflow);
    }
    // modify the pcr Configuration
    pcrConfiguration.modifyWithSupersede(pcrConfigurationDetails.dtls.versionNo);
  }
  /**
   * Allows an Administrator to retrieve list of PCR configurations under a configured case type and subtype
   */
  @Override
  public PCRConfigurationDetailsList listByCaseConfigurationAndType(
    CaseConfigurationAndType key) throws AppException,
    InformationalException {
      // The case type arrives as a code and is turned into an entry before the lookup. The
      // configurations are then listed by the case configuration entity, not by its ID.
      final CaseConfiguration caseConfiguration = caseConfigurationDAO.readByIDAndCaseType(key.caseConfigurationID,CASETYPECODEEntry.get(key.caseType));
      final PCRConfigurationDetailsList pcrConfigurationDetailsList = new PCRConfigurationDetailsList();
      // List the PCR Configurations for the case configuration
      for (final PCRConfiguration pcrConfiguration : pcrConfigurationDAO.listByCaseType(
        caseConfiguration)) {
        final PCRConfigurationDetails pcrConfigurationDetails = new PCRConfigurationDetails();
        pcrConfigurationDetails.dtls.name = pcrConfiguration.getName();
        pcrConfigurationDetails.dtls.pcrConfigurationID = pcrConfiguration
        .getID();
        pcrConfigurationDetails.dtls.versionNo = pcrConfiguration
        .getVersionNo();
        pcrConfigurationDetails.dtls.creationDate = pcrConfiguration
        .getCreationDate();
        pcrConfigurationDetails.dtls.createdBy = pcrConfiguration
        .getCreatedBy();
        pcrConfigurationDetails.dtls.pcrConfigurationStatus = pcrConfiguration
        .getConfigurationStatus().getCode();
        // Unlike listPCRConfiguration, this list also fills the start and end dates.
        pcrConfigurationDetails.dtls.endDate = pcrConfiguration.getEndDate();
        pcrConfigurationDetails.dtls.startDate = pcrConfiguration.getStartDate();
        // set the PCR Run points.
        pcrConfigurationDetails.dtls.pcrRunPoints = pcrConfiguration
        .getPCRRunPoints();
        // if the pcr needs to be published then set the
        // isUnpublished flag.
        if (pcrConfiguration.getConfigurationStatus().equals(
          PCRSTATUSEntry.UNPUBLISHED)){
          pcrConfigurationDetails.isUnpublished = true;
        }
        pcrConfigurationDetailsList.dtls.addRef(pcrConfigurationDetails);

      }
      // Return the pcr Configuration instances
      return pcrConfigurationDetailsList;
  }
  /**
   * Allows an Administrator to view an instance of a PCR Configuration,
   * including its workflow, with the run points returned as a list.
   *
   */
  @Override
  public PCRConfigurationDetailsListRunpoints viewPCRConfigurationWithListOfRunPoints(PCRConfigurationKey key)
    throws AppException, InformationalException {
    // Unlike viewPCRConfiguration, the display text joins case type and link text with " - "
    // instead of "|". The run points come back as a list rather than as one string, and
    // dtls.pcrRunPoints is not filled.
    PCRConfigurationDetailsListRunpoints pcrConfigurationDetails = new PCRConfigurationDetailsListRunpoints();
    PCRConfiguration pcrConfiguration;

    pcrConfiguration = pcrConfigurationDAO.get(key.pcrConfigurationID);

    // create the  identifier value
    pcrConfigurationDetails.caseConfigurationIdentifier =
      pcrConfiguration.getCaseConfigurationID() + "|" + pcrConfiguration.getCaseType();

    pcrConfigurationDetails.dtls.endDate = pcrConfiguration.getDateRange().end();

    pcrConfigurationDetails.dtls.name = pcrConfiguration.getName();

    pcrConfigurationDetails.dtls.ruleSetName = pcrConfiguration.getRuleSetName();

    pcrConfigurationDetails.dtls.runInDeferredProcessing = pcrConfiguration.getRunInDeferredProcessing();

    pcrConfigurationDetails.dtls.runManually = pcrConfiguration.getRunManually();

    pcrConfigurationDetails.dtls.startDate = pcrConfiguration.getDateRange().start();

    pcrConfigurationDetails.dtls.workflow = pcrConfiguration.getWorkflow();

    pcrConfigurationDetails.dtls.versionNo = pcrConfiguration.getVersionNo();




    // Get the case configuration details
    final CaseConfiguration caseConfiguration = caseConfigurationDAO.readByIDAndCaseType(
      pcrConfiguration.getCaseConfigurationID(),pcrConfiguration.getCaseType());
    // Set the case type and text for displaying in the UI
    pcrConfigurationDetails.caseTypeAndSubTypeForDisplay =
      caseConfiguration.getCaseType().toUserLocaleString() +
      " - " + caseConfiguration.getLinkText();

    // Empty run point codes still add one entry with an empty code; see
    // getListOfRunPointsForDisplay.
    pcrConfigurationDetails.list.dtls.addAll(getListOfRunPointsForDisplay(pcrConfiguration.getPCRRunPoints()));

    return pcrConfigurationDetails;
  }

}
