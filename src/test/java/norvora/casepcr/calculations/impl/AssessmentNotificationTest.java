/*
 * Tests the hooks, workflow starts and rules trace that a case PCR assessment produces. The
 * Guice-bound listeners append to the shared static kCalls list. A per-test Handler collects
 * messages from whichever logger listen attaches it to, and tearDown detaches it again. Each test
 * resets TestHost and publishes a configuration, then drives manual assessments through the
 * CasePCRFactory facade and rules assessments through AssessPCR. Each test then compares the calls
 * or log messages with the expected order.
 */
package norvora.casepcr.calculations.impl;

import static norvora.casepcr.TestHost.caseHeader;
import static norvora.casepcr.TestHost.current;
import static norvora.casepcr.TestHost.manual;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.HIGH;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.LOW;
import static norvora.casepcr.codetable.PCRCLASSIFICATION.MEDIUM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.casepcr.TestHost;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.facade.fact.CasePCRFactory;
import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.core.impl.EnvVars;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.workflow.impl.EnactmentService;

/** The hooks, the workflow start and the rules trace of an assessment. */
class AssessmentNotificationTest {

  /** Registered in META-INF/services for every test: listeners that only note their calls. */
  public static final class RecordingModule extends AbstractModule {
    /**
     * Multibinder adds to a set binding, so each listener joins any other bindings of its event
     * type instead of replacing them.
     */
    @Override
    protected void configure() {
      Multibinder.newSetBinder(binder(), CREOLEPCRAssessmentEvent.class).addBinding()
        .to(AssessmentListener.class);
      Multibinder.newSetBinder(binder(), PCRReasonEvent.class).addBinding()
        .to(ReasonListener.class);
    }
  }

  /**
   * Static because the listeners are built by the injector, not by the test, so they have no
   * reference to a test instance; it outlives each test, so a test asserting on it must clear it
   * first.
   */
  static final List<String> kCalls = Collections.synchronizedList(new ArrayList<>());

  /**
   * Notes the start of an assessment with the case header ID and the end with the ID of the
   * CasePCR it produced.
   */
  public static final class AssessmentListener extends CREOLEPCRAssessmentEvent {
    @Override
    public void preCREOLEPCRAssessment(final CaseHeader caseHeader) {
      // For the TestHost case this records "preAssessment 101".
      kCalls.add("preAssessment " + caseHeader.getID());
    }

    @Override
    public void postCREOLEPCRAssessment(final CasePCR casePCR) {
      kCalls.add("postAssessment " + casePCR.getID());
    }
  }

  /**
   * Notes the reason hooks the same way; hooksReachTheBoundListeners expects them around a manual
   * assessment.
   */
  public static final class ReasonListener extends PCRReasonEvent {
    @Override
    public void prePCRReason(final CaseHeader caseHeader) {
      kCalls.add("preReason " + caseHeader.getID());
    }

    @Override
    public void postPCRReason(final CasePCR casePCR) {
      kCalls.add("postReason " + casePCR.getID());
    }
  }

  /**
   * Instance field, so each test method's new instance starts with an empty log.
   */
  private final List<String> log = Collections.synchronizedList(new ArrayList<>());

  /**
   * Keeps only the raw message of each record, so assertions compare unformatted text; flush and
   * close have nothing to release.
   */
  private final Handler handler = new Handler() {
    @Override
    public void publish(final LogRecord record) {
      log.add(record.getMessage());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
  };

  private Logger logger;

  /**
   * Remembers the logger so tearDown can remove the handler; only the last logger passed here is
   * remembered.
   */
  private void listen(final String loggerName) {
    logger = Logger.getLogger(loggerName);
    logger.addHandler(handler);
  }

  @BeforeEach
  void setUp() throws Exception {
    TestHost.reset();
  }

  @AfterEach
  void tearDown() {
    // Null when the test never called listen, so there is nothing to detach.
    if (logger != null) {
      logger.removeHandler(handler);
    }
  }

  /**
   * Runs the rules assessment for the TestHost case at the DEFAULT run point.
   */
  private static void assessByRules() throws Exception {
    new AssessPCR().assess(caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
  }

  @Test
  void hooksReachTheBoundListeners() throws Exception {
    // An empty workflow name is passed, so this test sees only the hooks.
    TestHost.publishTestPCR("");
    // Cleared after publishing so calls from earlier tests or from setup do not count.
    kCalls.clear();
    CasePCRFactory.newInstance().assess(manual(LOW, LOW, LOW, "x"));
    // Captured before the rules assessment, which makes a newer PCR current.
    final Long manualID = current().getID();
    // Expected order: the reason hooks wrap the manual assessment (pre gets case 101, post the
    // manual PCR), then the assessment hooks wrap the rules one.
    assessByRules();
    assertEquals(List.of("preReason 101", "postReason " + manualID, "preAssessment 101",
      "postAssessment " + current().getID()), kCalls);
  }

  @Test
  void workflowStartsOnlyWhenAClassificationChanges() throws Exception {
    TestHost.publishTestPCR("PCRReview");
    // A second case, so a first assessment of another case can be told apart by its caseID in the
    // log.
    TestHost.sql("INSERT INTO CaseHeader VALUES (102, 'CT1', 1)");
    final ManualCasePCRDetails other = manual(LOW, LOW, LOW, "first");
    other.caseID = 102;
    listen(EnactmentService.class.getName());
    CasePCRFactory.newInstance().assess(other);
    // Case 101 has no previous PCR, so its rules result of High, Medium, Low also starts the
    // workflow: two messages.
    assessByRules();
    assertEquals(2, log.size());
    assertTrue(log.get(0).contains("PCRReview") && log.get(0).contains("caseID=102")
      && log.get(1).contains("caseID=101"), log.toString());
    // Risk goes from Low to High here, and the next rules run sets it back to Low; both are
    // changes, so the count reaches 4.
    CasePCRFactory.newInstance().assess(manual(HIGH, MEDIUM, HIGH, "risk changed"));
    assessByRules();
    assertEquals(4, log.size());
    // A repeated rules run and a manual High, Medium, Low match the current classifications, so no
    // new start is logged.
    assessByRules();
    CasePCRFactory.newInstance().assess(manual(HIGH, MEDIUM, LOW, "same"));
    assertEquals(4, log.size());
  }

  /**
   * The configuration maps only priority and complexity, so a rules run leaves risk without a
   * classification.
   */
  @Test
  void workflowTakesAnUnmappedPreviousClassificationAsNone() throws Exception {
    final PCRConfigurationDetails details = TestHost.details("Unmapped", "TestPCR");
    details.dtls.workflow = "PCRReview";
    final long id = TestHost.create(details);
    TestHost.addRange(id, PCRTYPE.PRIORITY, HIGH, 0, 100);
    TestHost.addRange(id, PCRTYPE.COMPLEXITY, MEDIUM, 0, 100);
    TestHost.publish(id);
    listen(EnactmentService.class.getName());
    // The first run starts the workflow; the second gives the same result and starts nothing.
    assessByRules();
    assessByRules();
    assertEquals(1, log.size());
    // Risk moves from none to Low, which counts as a change and logs a second start.
    CasePCRFactory.newInstance().assess(manual(HIGH, MEDIUM, LOW, "risk now set"));
    assertEquals(2, log.size());
  }

  @Test
  void rulesTraceLogsRatesAndReasonsOnlyWhenOn() throws Exception {
    TestHost.publishTestPCR("");
    listen("norvora.application");
    final String property = EnvVars.ENV_NORVORA_TRACE_CASE_PCR_RULES;
    // Saved so the finally block can put the property back and later tests see it unchanged.
    final String old = System.getProperty(property);
    try {
      // With the property absent, a rules run writes nothing to this logger.
      System.clearProperty(property);
      assessByRules();
      assertEquals(List.of(), log);
      System.setProperty(property, "trace_on");
      assessByRules();
    } finally {
      if (old == null) {
        System.clearProperty(property);
      } else {
        System.setProperty(property, old);
      }
    }
    // Checked after the property is restored; the trace holds the same rates and reasons the rules
    // assessment stores.
    assertTrue(log.containsAll(List.of("Priority rate: 72", "Complexity rate: 45",
      "Risk rate: 12", "Priority reason: Child under five", "Complexity reason: Three programs",
      "Risk reason: No risk factors")), log.toString());
  }
}
