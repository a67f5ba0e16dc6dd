package norvora.casepcr.calculations.impl;

import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.RuleObjectsSnapshot;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.storage.DataStorage;
import norvora.creole.value.Message;
import norvora.creole.value.ResourceMessage;
import norvora.creole.xml.LocatedElement;
import norvora.creole.xml.SimpleTreeCreator;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;

/**
 * Reads the reason messages from a stored CREOLE snapshot. The rule object is built on the first
 * call and kept while later calls pass the same snapshot; another snapshot is read anew.
 */
public class ReasonStrategyImpl implements ReasonStrategy {
  /**
   * Null until the first reason lookup, then the rule object of the snapshot last read.
   */
  private RuleObject pcrRuleObject;
  /**
   * The ID of the snapshot that pcrRuleObject was read from.
   */
  private Long pcrRuleObjectDataID;
  /*
   * Extract pcr reason from creole data
   */
  @Override
  public String getPriorityReason(CREOLECasePCRData value){
    // The data is parsed only when it is not the snapshot last read.
    readPCRRuleObject(value);
    AttributeValue<ResourceMessage> pcrRuleAttribute = pcrRuleObject.getAttributeValue(PCRConst.kPriorityReason);
    Message message = pcrRuleAttribute.getValue();
    // The message text follows the program locale of the current transaction.
    return message.toLocale(getCurrentLocale());
  }
  @Override
  public String getRiskReason(CREOLECasePCRData value){
    readPCRRuleObject(value);
    AttributeValue<ResourceMessage> pcrRuleAttribute = pcrRuleObject.getAttributeValue(PCRConst.kRiskReason);
    Message message = pcrRuleAttribute.getValue();
    return message.toLocale(getCurrentLocale());
  }
  @Override
  public String getComplexityReason(CREOLECasePCRData value){
    readPCRRuleObject(value);
    AttributeValue<ResourceMessage> pcrRuleAttribute = pcrRuleObject.getAttributeValue(PCRConst.kComplexityReason);
    Message message = pcrRuleAttribute.getValue();
    return message.toLocale(getCurrentLocale());
  }
/*
 * Returns the current locale for the given program locale
 */
  private Locale getCurrentLocale(){
    Locale res;
    String locale = TransactionInfo.getProgramLocale();
    
    // For codes longer than two characters, the first two are the language and what follows the
    // separator the country; "en_US" gives "en" and "US". Shorter codes become a language-only
    // Locale.
    if (locale.length()>2) {
      String country = locale.substring(3);
      String language = locale.substring(0,2);
      res = new Locale(language,country);
    }
    else {
      res = new Locale(locale);
    }
    return res;
  }
  /*
   * Loads the located element from the stored CREOLE data
   */
  public LocatedElement load(final CREOLECasePCRData creoleCasePCRData) {
    byte[] xml = creoleCasePCRData.getCREOLECasePCRData();
    return readDetermination(xml);
  }
  
  /**
   * Any parse failure is rethrown unchecked as AppRuntimeException, so callers need no
   * checked-exception handling.
   */
  private static LocatedElement readDetermination(final byte[] xml) {

    SAXParser parser = XMLParserCache.getSAXParser();

    ByteArrayInputStream inputStream = new ByteArrayInputStream(xml);

    InputSource inputSource = new InputSource(inputStream);

    SimpleTreeCreator simpleTreeCreator = new SimpleTreeCreator();

    try {
      parser.parse(inputSource, simpleTreeCreator);
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

    return simpleTreeCreator.root();
  }
  /*
   * initialize the pcr ruleobject. run once per snapshot.
   */
  private void readPCRRuleObject(CREOLECasePCRData value){
    if(null == pcrRuleObject || !value.getID().equals(pcrRuleObjectDataID)){
      LocatedElement creoleCasePCRDataSnapshot = load(value);
      // The "Snapshot" child holds the stored rule objects that back the session.
      LocatedElement snapshotElement = creoleCasePCRDataSnapshot
        .getChild("Snapshot");
      DataStorage snapshotDataStorage = new RuleObjectsSnapshot.SnapshotDataStorage(
        snapshotElement);
      // The session reads only from the snapshot storage, not from live data.
      Session session = Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(), snapshotDataStorage);
      pcrRuleObject = readRuleObject(creoleCasePCRDataSnapshot, session);
      pcrRuleObjectDataID = value.getID();
    }
  }
  
  private RuleObject readRuleObject(LocatedElement creoleCasePCRDataSnapshot, Session session) {
    // The root element's "id" must be numeric; if it is absent or not a number, Long.valueOf
    // throws NumberFormatException.
    return session.readRuleObject(Long
            .valueOf(creoleCasePCRDataSnapshot.getAttributeValue(PCRConst.kXmlAttribute_id)));
  }
}
