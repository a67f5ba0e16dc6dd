/*
 * Sets up the host side for the module tests. reset clears the module's tables and the host's
 * cases, then inserts case configuration 1 with type CT1 and case 101. The other helpers build and
 * create configurations through the PCRAdmin facade, add ranges and publish them. Case 101's
 * assessments are read back through the DAOs. Tests are expected to call reset before anything
 * else, because every helper assumes case 101 and configuration identifier "1|CT1" exist.
 */
package norvora.casepcr;

import java.sql.Statement;
import java.util.List;

import norvora.casepcr.calculations.impl.CasePCR;
import norvora.casepcr.calculations.impl.CasePCRDAO;
import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.casepcr.codetable.PCRCLASSIFICATION;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.facade.fact.PCRAdminFactory;
import norvora.casepcr.facade.intf.PCRAdmin;
import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.casepcr.facade.struct.PublishPCRConfigurationKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

/**
 * The host's part for the tests: an empty database holding case configuration 1 (CT1) with case
 * 101, and PCR configurations made through the PCRAdmin facade.
 */
public final class TestHost {

  /**
   * This ID matches the CaseHeader row inserted by reset.
   */
  public static final long kCaseID = 101;

  /**
   * The identifier joins the ID and the case type of the CaseConfiguration row that reset inserts.
   */
  public static final String kIdentifier = "1|CT1";

  private TestHost() {
  }

  /** Empties the module's tables and the host's cases, then adds case configuration 1 and case 101. */
  public static void reset() throws Exception {
    // The statements run in the order listed. The Users table keeps only the admin row, so users
    // that a test adds, such as "gone", do not carry over to the next test.
    sql("DELETE FROM CasePCR", "DELETE FROM CREOLECasePCRData", "DELETE FROM PCRReason",
      "DELETE FROM PCRRangeMapping", "DELETE FROM PCRConfiguration", "DELETE FROM CaseHeader",
      "DELETE FROM CaseConfiguration", "DELETE FROM Users WHERE userName <> 'admin'",
      "INSERT INTO CaseConfiguration VALUES (1, 'CT1', 'Food Assistance', 'RST1')",
      "INSERT INTO CaseHeader VALUES (" + kCaseID + ", 'CT1', 1)");
  }

  /** Runs host SQL. */
  public static void sql(final String... statements) throws Exception {
    // All statements share one Statement, which is closed at the end. A statement that fails
    // throws, and the ones after it do not run.
    try (Statement statement = DatabaseConnection.get().createStatement()) {
      for (final String sql : statements) {
        statement.execute(sql);
      }
    }
  }

  /**
   * Returns a new facade instance on each call; none is cached between calls.
   */
  public static PCRAdmin admin() {
    return PCRAdminFactory.newInstance();
  }

  /** Details of a configuration of case configuration 1 from today, ready to create. */
  public static PCRConfigurationDetails details(final String name, final String ruleSetName) {
    final PCRConfigurationDetails details = new PCRConfigurationDetails();
    details.caseConfigurationIdentifier = kIdentifier;
    details.dtls.name = name;
    details.dtls.ruleSetName = ruleSetName;
    // The run points follow the configuration rules. With a rule set name there are two
    // tab-separated run points; with "" there are none, and the configuration is run manually.
    details.dtls.pcrRunPoints = ruleSetName.isEmpty() ? ""
      : CASEPCRRUNPOINTS.USERINITIATED + "\t" + CASEPCRRUNPOINTS.EVIDENCEAPPLIED;
    details.dtls.runManually = ruleSetName.isEmpty();
    details.dtls.startDate = Date.getCurrentDate();
    return details;
  }

  /** Creates the configuration and returns its ID. */
  public static long create(final PCRConfigurationDetails details) throws Exception {
    admin().createPCRConfiguration1(details);
    // Every configuration is scanned, and the last one whose name matches wins. If none matches
    // the result is 0, so names must be unique within a test.
    long id = 0;
    for (final PCRConfigurationDetails row : admin().listPCRConfiguration().dtls.items()) {
      id = row.dtls.name.equals(details.dtls.name) ? row.dtls.pcrConfigurationID : id;
    }
    return id;
  }

  public static void addRange(final long configurationID, final String type,
    final String classification, final int start, final int end) throws Exception {
    final PCRRangeMappingDtls range = new PCRRangeMappingDtls();
    range.pcrConfigurationID = configurationID;
    range.type = type;
    range.classification = classification;
    range.rangeStart = start;
    range.rangeEnd = end;
    admin().createPCRRangeMapping(range);
  }

  /** Ranges LOW 0-30, MEDIUM 31-60, HIGH 61-100 for each type, then publishes. */
  public static void addRangesAndPublish(final long configurationID) throws Exception {
    // This builds nine ranges in all, three for each type, with no overlap inside a type.
    for (final String type : new String[] {PCRTYPE.PRIORITY, PCRTYPE.COMPLEXITY, PCRTYPE.RISK}) {
      addRange(configurationID, type, PCRCLASSIFICATION.LOW, 0, 30);
      addRange(configurationID, type, PCRCLASSIFICATION.MEDIUM, 31, 60);
      addRange(configurationID, type, PCRCLASSIFICATION.HIGH, 61, 100);
    }
    // Publishing comes last because a configuration with no range mapping cannot be published.
    publish(configurationID);
  }

  public static void publish(final long configurationID) throws Exception {
    final PublishPCRConfigurationKey key = new PublishPCRConfigurationKey();
    key.pcrConfigurationID = configurationID;
    // The versionNo is read fresh just before publishing, so the key carries the version the
    // configuration has at that moment.
    key.versionNo = version(configurationID);
    admin().publishPCRConfiguration(key);
  }

  /** The configuration's current versionNo. */
  public static int version(final long configurationID) throws Exception {
    final PCRConfigurationKey key = new PCRConfigurationKey();
    key.pcrConfigurationID = configurationID;
    // The configuration is read through viewPCRConfiguration, and its versionNo is taken from the
    // result.
    return admin().viewPCRConfiguration(key).dtls.versionNo;
  }

  /** Creates a TestPCR configuration with the workflow ("" for none), adds the ranges, publishes. */
  public static long publishTestPCR(final String workflow) throws Exception {
    // The name depends on the workflow, so create can find the right row: "" gives "Rules", and
    // "Review" gives "RulesReview".
    final PCRConfigurationDetails details = details("Rules" + workflow, "TestPCR");
    details.dtls.workflow = workflow;
    final long id = create(details);
    addRangesAndPublish(id);
    return id;
  }

  /** Manual assessment details for case 101; the reasons are "P ", "C ", "R " + reason. */
  public static ManualCasePCRDetails manual(final String priority, final String complexity,
    final String risk, final String reason) {
    final ManualCasePCRDetails details = new ManualCasePCRDetails();
    details.caseID = kCaseID;
    details.priorityClassification = priority;
    details.complexityClassification = complexity;
    details.riskClassification = risk;
    // The prefixes keep the three reasons distinct; a reason of "x" becomes "P x", "C x" and "R
    // x".
    details.priorityReason = "P " + reason;
    details.complexityReason = "C " + reason;
    details.riskReason = "R " + reason;
    return details;
  }

  public static CaseHeader caseHeader() {
    // The case header is fetched fresh from the DAO on every call.
    return GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class).get(kCaseID);
  }

  /** Case 101's assessments, through CasePCRDAO.searchBy. */
  public static List<CasePCR> history() {
    // Returns every assessment of case 101, whatever its status.
    return GuiceWrapper.getInjector().getInstance(CasePCRDAO.class).searchBy(caseHeader());
  }

  /** Case 101's CURRENT assessment, through CasePCRDAO.readLatestBy. */
  public static CasePCR current() {
    // Asks only for the latest assessment whose status is CURRENT.
    return GuiceWrapper.getInjector().getInstance(CasePCRDAO.class)
      .readLatestBy(caseHeader(), CASEPCRSTATUSEntry.CURRENT);
  }
}
