/*
 * Tests manual and rules-based case PCR assessments against the TestHost database. The tests cover
 * what a stored CasePCR holds and the checks on manual input. They also cover how rates map
 * through a configuration's range mappings, the evidence-applied event and the history order.
 * Finally they check how rule snapshots are kept in CREOLECasePCRData. The classifications and
 * rows helpers read results back, and every test first resets TestHost.
 */
package norvora.casepcr.calculations.impl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static norvora.casepcr.TestHost.caseHeader;
import static norvora.casepcr.TestHost.current;
import static norvora.casepcr.TestHost.history;
import static norvora.casepcr.TestHost.manual;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.HIGH;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.LOW;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.MEDIUM;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.casepcr.TestHost;
import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.facade.fact.CasePCRFactory;
import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.events.EvidenceAppliedEvent;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

/** Manual and rules assessments, the evidence event, reasons and history. */
class CasePCRAssessmentTest {

  @BeforeEach
  void setUp() throws Exception {
    TestHost.reset();
  }

  /**
   * Order is priority, complexity, risk; Arrays.asList is used because it allows null, which an
   * unmapped rate yields, where List.of would throw.
   */
  static List<PCRCLASSIFICATIONEntry> classifications(final CasePCR pcr) {
    return Arrays.asList(pcr.getPriorityClassification(), pcr.getComplexityClassification(),
      pcr.getRiskClassification());
  }

  /**
   * Counts all rows of the named table; rs.next() moves onto the single result row before it is
   * read.
   */
  static int rows(final String table) throws Exception {
    try (ResultSet rs = DatabaseConnection.get().createStatement()
      .executeQuery("SELECT COUNT(*) FROM " + table)) {
      rs.next();
      return rs.getInt(1);
    }
  }

  @Test
  void manualAssessmentStoresCurrentAndSupersedesPrevious() throws Exception {
    TestHost.publishTestPCR("");
    // The first assessment is superseded by the second, and the second becomes current.
    CasePCRFactory.newInstance().assess(manual(LOW, LOW, LOW, "first"));
    CasePCRFactory.newInstance().assess(manual(HIGH, MEDIUM, LOW, "second"));
    // History is oldest first, so index 0 is the superseded "first" assessment.
    final List<CasePCR> all = history();
    assertEquals(2, all.size());
    assertEquals(CASEPCRSTATUSEntry.SUPERSEDED, all.get(0).getCasePCRStatus());
    final CasePCR pcr = current();
    assertEquals(all.get(1).getID(), pcr.getID());
    // A manual assessment records that the rules were not executed.
    assertFalse(pcr.getCREOLEExecutionInd());
    assertEquals(List.of(PCRCLASSIFICATIONEntry.HIGH, PCRCLASSIFICATIONEntry.MEDIUM,
      PCRCLASSIFICATIONEntry.LOW), classifications(pcr));
    // TestHost.manual builds each reason from the given text with a per-type prefix, as "P
    // second".
    assertEquals(List.of("P second", "C second", "R second"),
      List.of(pcr.getPriorityReason(), pcr.getComplexityReason(), pcr.getRiskReason()));
  }

  @Test
  void manualAssessmentRefusesEachMissingReasonOrClassification() throws Exception {
    TestHost.publishTestPCR("");
    // Each entry breaks one field and gives the message expected for it; the last puts 301
    // characters in the risk reason, one more than the 300 allowed.
    final Map<Consumer<ManualCasePCRDetails>, String> faults = Map.of(
      d -> d.priorityReason = "", "The priority reason must be entered.",
      d -> d.complexityReason = "", "The complexity reason must be entered.",
      d -> d.riskReason = "", "The risk reason must be entered.",
      d -> d.priorityClassification = "", "The priority classification must be entered.",
      d -> d.complexityClassification = "", "The complexity classification must be entered.",
      d -> d.riskClassification = "", "The risk classification must be entered.",
      d -> d.riskReason = "r".repeat(301), "The risk reason must not be longer than 300 characters.");
    for (final Map.Entry<Consumer<ManualCasePCRDetails>, String> fault : faults.entrySet()) {
      // Fresh details on each pass, so only one fault is present per call and the map's iteration
      // order does not matter.
      final ManualCasePCRDetails details = manual(HIGH, HIGH, HIGH, "x");
      fault.getKey().accept(details);
      assertEquals(fault.getValue(), assertThrows(InformationalException.class,
        () -> CasePCRFactory.newInstance().assess(details)).getMessage());
    }
    // No refused call may leave a CasePCR or PCRReason row behind.
    assertEquals(0, rows("CasePCR") + rows("PCRReason"));
  }

  @Test
  void rulesAssessmentStoresRatesClassificationsAndSnapshotReasons() throws Exception {
    TestHost.publishTestPCR("");
    // The test rule set yields rates 72, 45 and 12, which TestHost's ranges map to High, Medium
    // and Low.
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    final CasePCR pcr = current();
    assertTrue(pcr.getCREOLEExecutionInd());
    assertEquals(List.of(72, 45, 12),
      List.of(pcr.getPriorityRate(), pcr.getComplexityRate(), pcr.getRiskRate()));
    assertEquals(List.of(PCRCLASSIFICATIONEntry.HIGH, PCRCLASSIFICATIONEntry.MEDIUM,
      PCRCLASSIFICATIONEntry.LOW), classifications(pcr));
    // The reasons are read from the stored rule snapshot, not entered by a user.
    assertEquals(List.of("Child under five", "Three programs", "No risk factors"),
      List.of(pcr.getPriorityReason(), pcr.getComplexityReason(), pcr.getRiskReason()));
    // A rules assessment records the program user as its user name.
    assertEquals(TransactionInfo.getProgramUser(), pcr.getUserName());
  }

  @Test
  void oneReasonStrategyReadsEachSnapshotItIsGiven() throws Exception {
    TestHost.publishTestPCR("");
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    final CREOLECasePCRData first = current().getCREOLECasePCRData();
    // A second snapshot row copies the first but with one reason text changed.
    final CREOLECasePCRData second =
      GuiceWrapper.getInjector().getInstance(CREOLECasePCRDataDAO.class).newInstance();
    second.setCREOLECasePCRData(new String(first.getCREOLECasePCRData(), UTF_8)
      .replace("Child under five", "Child under two").getBytes(UTF_8));
    second.insert();
    final ReasonStrategy strategy = new ReasonStrategyImpl();
    // The same strategy instance returns each row's own text, so it carries nothing over from one
    // snapshot to the next.
    assertEquals("Child under five", strategy.getPriorityReason(first));
    assertEquals("Child under two", strategy.getPriorityReason(second));
  }

  @Test
  void rulesAssessmentNeedsPublishedConfigurationAndRunPoint() throws Exception {
    // Unpublished at the first call, so nothing is assessed.
    final long id = TestHost.create(TestHost.details("Rules", "TestPCR"));
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    TestHost.addRangesAndPublish(id);
    // Published by now but assessed at EVIDENCEUPDATED; the test expects that call to store
    // nothing as well.
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.EVIDENCEUPDATED);
    // Neither call may write a CasePCR or a snapshot row.
    assertEquals(0, rows("CasePCR") + rows("CREOLECasePCRData"));
  }

  @Test
  void rateMapsThroughItsTypesInclusiveRangesOrToNone() throws Exception {
    final long id = TestHost.create(TestHost.details("Rules", "TestPCR"));
    // Both range ends are inclusive: priority 72 falls in 72–100, giving High.
    TestHost.addRange(id, PCRTYPE.PRIORITY, MEDIUM, 0, 71);
    TestHost.addRange(id, PCRTYPE.PRIORITY, HIGH, 72, 100);
    // Complexity 45 is the end of 0–45, so it maps to Low, not Medium.
    TestHost.addRange(id, PCRTYPE.COMPLEXITY, LOW, 0, 45);
    TestHost.addRange(id, PCRTYPE.COMPLEXITY, MEDIUM, 46, 100);
    // Risk 12 is below the only risk range, which starts at 13, so it maps to no classification
    // (null).
    TestHost.addRange(id, PCRTYPE.RISK, MEDIUM, 13, 100);
    TestHost.publish(id);
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    assertEquals(Arrays.asList(PCRCLASSIFICATIONEntry.HIGH, PCRCLASSIFICATIONEntry.LOW, null),
      classifications(current()));
  }

  @Test
  void evidenceAppliedEventAssessesAtBothEvidenceRunPoints() throws Exception {
    final PCRConfigurationDetails details = TestHost.details("Rules", "TestPCR");
    // Run points are stored as tab-separated codes; this configuration holds both evidence points.
    details.dtls.pcrRunPoints =
      CASEPCRRUNPOINTS.EVIDENCEAPPLIED + "\t" + CASEPCRRUNPOINTS.EVIDENCEUPDATED;
    TestHost.addRangesAndPublish(TestHost.create(details));
    final String eventClass = EvidenceAppliedEvent.EVIDENCE_APPLIED.eventClass;
    final String eventType = EvidenceAppliedEvent.EVIDENCE_APPLIED.eventType;
    // A wrong event class, then a wrong event type, must each trigger nothing.
    raise("OTHER", eventType);
    raise(eventClass, "OTHER");
    assertEquals(0, rows("CasePCR"));
    // The matching event runs one assessment per evidence run point: two PCRs, the older
    // superseded.
    raise(eventClass, eventType);
    final List<CasePCR> all = history();
    assertEquals(2, all.size());
    assertEquals(CASEPCRSTATUSEntry.SUPERSEDED, all.get(0).getCasePCRStatus());
    assertEquals(CASEPCRSTATUSEntry.CURRENT, all.get(1).getCasePCRStatus());
    assertTrue(all.get(1).getCREOLEExecutionInd());
    // The event-driven assessment stores an empty user name.
    assertEquals("", all.get(1).getUserName());
  }

  /**
   * Raises an event whose primary data is the TestHost case ID.
   */
  private static void raise(final String eventClass, final String eventType) throws Exception {
    final Event event = new Event();
    event.eventKey.eventClass = eventClass;
    event.eventKey.eventType = eventType;
    event.primaryEventData = TestHost.kCaseID;
    EventService.raiseEvent(event);
  }

  @Test
  void historyListsAssessmentsOfTheCaseInExecutionOrder() throws Exception {
    TestHost.publishTestPCR("");
    // Case 102's assessment must not appear in the history of case 101.
    TestHost.sql("INSERT INTO CaseHeader VALUES (102, 'CT1', 1)");
    final ManualCasePCRDetails other = manual(LOW, LOW, LOW, "other case");
    other.caseID = 102;
    CasePCRFactory.newInstance().assess(manual(LOW, LOW, LOW, "by hand"));
    CasePCRFactory.newInstance().assess(other);
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    final List<CasePCR> all = history();
    // Only the manual and the rules assessments of case 101 appear, in the order they ran.
    assertEquals(List.of(false, true),
      all.stream().map(CasePCR::getCREOLEExecutionInd).toList());
    assertEquals(all.get(1).getID(), current().getID());
  }

  @Test
  void snapshotLargerThanOneRowReadsBackWhole() throws Exception {
    // 2.5 million bytes from a fixed seed, so the content is the same on every run.
    final byte[] data = new byte[2_500_000];
    new Random(7).nextBytes(data);
    final CREOLECasePCRDataDAO dao =
      GuiceWrapper.getInjector().getInstance(CREOLECasePCRDataDAO.class);
    final CREOLECasePCRData row = dao.newInstance();
    row.setCREOLECasePCRData(data);
    row.insert();
    // More than one row shows the data was split across rows; reading by the first row's ID must
    // still return every byte in order.
    assertTrue(rows("CREOLECasePCRData") > 1);
    assertArrayEquals(data, dao.get(row.getID()).getCREOLECasePCRData());
  }
}
