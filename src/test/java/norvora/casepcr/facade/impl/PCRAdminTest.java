/*
 * Tests the PCRAdmin facade for PCR configurations and their range mappings. It covers create and
 * its validation, and modify in place versus supersede. It also covers version checks on stale
 * details, cancel, the publish rules, views and lists. Results are read back through
 * PCRConfigurationDAO or the facade's lists. The helpers build keys and dates and collect each
 * validation message from an InformationalException, and every test starts from TestHost.reset().
 */
package norvora.casepcr.facade.impl;

import static norvora.casepcr.TestHost.addRange;
import static norvora.casepcr.TestHost.addRangesAndPublish;
import static norvora.casepcr.TestHost.create;
import static norvora.casepcr.TestHost.details;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static java.util.stream.Collectors.toSet;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import norvora.casepcr.TestHost;
import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.casepcr.codetable.PCRCLASSIFICATION;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.facade.intf.PCRAdmin;
import norvora.casepcr.facade.struct.CancelPCRConfiguration;
import norvora.casepcr.facade.struct.CaseConfigurationAndType;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetailsListRunpoints;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

/** PCR configurations and range mappings through the PCRAdmin facade. */
class PCRAdminTest {

  /**
   * Built per test instance from TestHost, like the DAO below.
   */
  private final PCRAdmin admin = TestHost.admin();

  private final PCRConfigurationDAO dao =
    GuiceWrapper.getInjector().getInstance(PCRConfigurationDAO.class);

  @BeforeEach
  void reset() throws Exception {
    TestHost.reset();
  }

  @Test
  void createStoresUnpublishedRowAndOnlyCreate1KeepsTheWorkflow() throws Exception {
    final PCRConfigurationDetails old = details("Old", "TestPCR");
    old.dtls.workflow = "ReviewWF";
    // createPCRConfiguration stores the workflow as empty, while the row made by TestHost.create
    // keeps it.
    admin.createPCRConfiguration(old);
    final PCRConfigurationDetails one = details("One", "TestPCR");
    one.dtls.workflow = "ReviewWF";
    final long oneID = create(one);
    // Looked up by name because the facade call above returns no ID that the test uses.
    final long oldID = idOf("Old");
    for (final long id : new long[] {oldID, oneID}) {
      final PCRConfiguration row = dao.get(id);
      assertEquals(PCRSTATUSEntry.UNPUBLISHED, row.getConfigurationStatus());
      assertEquals(RECORDSTATUSEntry.NORMAL, row.getLifecycleState());
      assertEquals(TransactionInfo.getProgramUser(), row.getCreatedBy());
      assertEquals(Date.getCurrentDate(), row.getCreationDate());
    }
    assertEquals("", dao.get(oldID).getWorkflow());
    assertEquals("ReviewWF", dao.get(oneID).getWorkflow());
  }

  @Test
  void createReportsEveryValidationErrorAtOnceAndStoresNothing() throws Exception {
    final PCRConfigurationDetails noRunPoints = details("Bad", "NoPCR");
    noRunPoints.dtls.pcrRunPoints = "";
    // All errors come back together, in this order, from one call.
    assertEquals(List.of("At least one run point must be selected when a rule set is entered.",
      "The rule set must hold a class that extends AbstractPCR."),
      errors(() -> admin.createPCRConfiguration1(noRunPoints)));
    final PCRConfigurationDetails noRuleSet = details("Bad", "");
    // With no rule set and no manual run, both the missing rule set and the selected run point are
    // reported.
    noRuleSet.dtls.runManually = false;
    noRuleSet.dtls.pcrRunPoints = CASEPCRRUNPOINTS.USERINITIATED;
    assertEquals(List.of("A rule set must be entered unless the configuration is run manually.",
      "Run points must not be selected when no rule set is entered."),
      errors(() -> admin.createPCRConfiguration(noRuleSet)));
    // No refused create may store a configuration.
    assertEquals(0, admin.listPCRConfiguration().dtls.items().length);
  }

  @Test
  void modifyChangesUnpublishedInPlaceAndSupersedesPublished() throws Exception {
    final long id = create(details("A", "TestPCR"));
    // Both copies are viewed before any change, so stale still holds the old version afterwards.
    final PCRConfigurationDetails stale = edit(id);
    final PCRConfigurationDetails change = edit(id);
    change.dtls.name = "B";
    change.dtls.workflow = "Ignored";
    // An unpublished configuration is changed under the same ID; its workflow stays empty, as the
    // new value is not stored.
    admin.modifyPCRConfiguration(change);
    assertEquals(List.of(id), listed());
    assertEquals("B", dao.get(id).getName());
    assertEquals("", dao.get(id).getWorkflow());

    stale.dtls.name = "C";
    // stale predates the modify above, so it is refused and the name stays "B".
    assertThrows(AppRuntimeException.class, () -> admin.modifyPCRConfiguration(stale));
    assertEquals("B", dao.get(id).getName());

    addRangesAndPublish(id);
    final PCRConfigurationDetails supersede = edit(id);
    supersede.dtls.workflow = "ReviewWF";
    // Modifying a published configuration makes a new row and marks the old one Superseded; only
    // the copy is listed.
    admin.modifyPCRConfiguration1(supersede);
    final long copy = listed().get(0);
    assertEquals(1, listed().size());
    assertNotEquals(id, copy);
    assertEquals(PCRSTATUSEntry.SUPERSEDED, dao.get(id).getConfigurationStatus());
    assertEquals("ReviewWF", dao.get(copy).getWorkflow());
    // The copy carries the 9 range mappings of the published configuration.
    assertEquals(9, admin.listPCRRangeMapping(key(copy)).dtls.items().length);
  }

  @Test
  void staleModifyOfPublishedConfigurationIsRefused() throws Exception {
    final long id = create(details("A", "TestPCR"));
    // Viewed before publishing, so its version is out of date once the configuration is published.
    final PCRConfigurationDetails stale = edit(id);
    stale.dtls.name = "Z";
    addRangesAndPublish(id);
    final List<Long> before = listed();
    assertThrows(AppRuntimeException.class, () -> admin.modifyPCRConfiguration1(stale));
    // The refused modify must not add a copy, supersede the original or rename it.
    assertEquals(before, listed());
    assertEquals(PCRSTATUSEntry.PUBLISHED, dao.get(id).getConfigurationStatus());
    assertEquals("A", dao.get(id).getName());
  }

  @Test
  void cancelledConfigurationDropsOutOfBothLists() throws Exception {
    final long cancelled = create(details("A", "TestPCR"));
    final long kept = create(details("B", ""));
    addRangesAndPublish(cancelled);
    final CancelPCRConfiguration cancel = new CancelPCRConfiguration();
    cancel.pcrConfigurationID = cancelled;
    // The current version must accompany a cancel.
    cancel.versionNo = TestHost.version(cancelled);
    admin.removePCRConfiguration(cancel);
    assertEquals(RECORDSTATUSEntry.CANCELLED, dao.get(cancelled).getLifecycleState());
    assertEquals(List.of(kept), listed());
    // The cancelled configuration also drops out of the list by case configuration and type.
    assertEquals(List.of(kept), Arrays.stream(admin.listByCaseConfigurationAndType(caseCT1())
      .dtls.items()).map(row -> row.dtls.pcrConfigurationID).toList());
  }

  @Test
  void publishNeedsARangeMappingAndNoOverlapWithAnotherPublished() throws Exception {
    final PCRConfigurationDetails first = details("A", "TestPCR");
    // Ends 10 days from today; later configurations are placed against this end.
    first.dtls.endDate = day(10);
    final long a = create(first);
    assertEquals(List.of("A configuration cannot be published without a range mapping."),
      errors(() -> TestHost.publish(a)));
    assertEquals(PCRSTATUSEntry.UNPUBLISHED, dao.get(a).getConfigurationStatus());
    addRangesAndPublish(a);

    // Starts on A's last day for the same case type, so the shared day counts as an overlap.
    final long onLastDay = ranged("B", "1|CT1", 10);
    assertEquals(List.of("The dates overlap those of another published configuration for the same "
      + "case type."), errors(() -> TestHost.publish(onLastDay)));
    TestHost.sql("INSERT INTO CaseConfiguration VALUES (2, 'CT2', 'Benefits', 'RST1')");
    // Another case configuration may share A's dates, and D starts the day after A ends; both
    // publish.
    final long otherCase = ranged("C", "2|CT2", 0);
    final long after = ranged("D", "1|CT1", 11);
    TestHost.publish(otherCase);
    TestHost.publish(after);
    assertEquals(PCRSTATUSEntry.PUBLISHED, dao.get(after).getConfigurationStatus());
    assertEquals(PCRSTATUSEntry.PUBLISHED, dao.get(otherCase).getConfigurationStatus());
  }

  @Test
  void viewGivesRunPointsAsTextOrAsList() throws Exception {
    final PCRConfigurationDetails details = details("V", "TestPCR");
    // Three codes joined by tabs, the form the configuration stores.
    details.dtls.pcrRunPoints = CASEPCRRUNPOINTS.USERINITIATED + "\t"
      + CASEPCRRUNPOINTS.EVIDENCEAPPLIED + "\t" + CASEPCRRUNPOINTS.EVIDENCEUPDATED;
    details.dtls.workflow = "ReviewWF";
    final long id = create(details);

    final PCRConfigurationDetails view = admin.viewPCRConfiguration(key(id));
    assertEquals("1|CT1", view.caseConfigurationIdentifier);
    // The view turns the codes into their descriptions, joined by commas.
    assertEquals("User initiated, Evidence applied, Evidence updated", view.runPointsForDisplay);
    assertEquals("Product Delivery|Food Assistance", view.caseTypeAndSubTypeForDisplay);
    assertEquals(List.of("V", "TestPCR", "ReviewWF", details.dtls.pcrRunPoints),
      List.of(view.dtls.name, view.dtls.ruleSetName, view.dtls.workflow, view.dtls.pcrRunPoints));
    assertEquals(Date.getCurrentDate(), view.dtls.startDate);

    final PCRConfigurationDetailsListRunpoints list =
      admin.viewPCRConfigurationWithListOfRunPoints(key(id));
    assertEquals("1|CT1", list.caseConfigurationIdentifier);
    assertEquals(List.of(CASEPCRRUNPOINTS.USERINITIATED, CASEPCRRUNPOINTS.EVIDENCEAPPLIED,
      CASEPCRRUNPOINTS.EVIDENCEUPDATED),
      Arrays.stream(list.list.dtls.items()).map(runPoint -> runPoint.runPoint).toList());
    // The list view joins type and subtype with " - ", while the plain view uses "|".
    assertEquals("Product Delivery - Food Assistance", list.caseTypeAndSubTypeForDisplay);
    assertEquals("ReviewWF", list.dtls.workflow);
  }

  @Test
  void listsFlagOnlyUnpublishedAndFilterByCaseConfiguration() throws Exception {
    final long published = create(details("A", "TestPCR"));
    addRangesAndPublish(published);
    final long unpublished = create(details("B", ""));
    final PCRConfigurationDetails other = details("C", "");
    other.caseConfigurationIdentifier = "2|CT2";
    final long otherCase = create(other);

    // Only the published configuration is flagged as not unpublished; the list covers all case
    // configurations.
    assertEquals(Set.of(published + "=false", unpublished + "=true", otherCase + "=true"),
      Arrays.stream(admin.listPCRConfiguration().dtls.items())
        .map(row -> row.dtls.pcrConfigurationID + "=" + row.isUnpublished).collect(toSet()));
    // Filtering by case configuration 1 and type CT1 drops the configuration of 2|CT2.
    assertEquals(Set.of(published + "=false@" + Date.getCurrentDate(),
      unpublished + "=true@" + Date.getCurrentDate()),
      Arrays.stream(admin.listByCaseConfigurationAndType(caseCT1()).dtls.items())
        .map(row -> row.dtls.pcrConfigurationID + "=" + row.isUnpublished + "@"
          + row.dtls.startDate).collect(toSet()));
  }

  @Test
  void listCaseTypeAndSubTypeOffersActiveCaseConfigurationsOnly() throws Exception {
    // Two more case configurations are inserted, but only the first is offered; case configuration
    // 3 is left out.
    TestHost.sql("INSERT INTO CaseConfiguration VALUES (2, 'CT2', 'Benefits', 'RST1')",
      "INSERT INTO CaseConfiguration VALUES (3, 'CT3', 'Fraud', 'RST2')");
    assertEquals(List.of("1|CT1=Product Delivery - Food Assistance",
      "2|CT2=Integrated Case - Benefits"),
      Arrays.stream(admin.listCaseTypeAndSubType().caseTypeAndSubTypeDetailsList.items())
        .map(row -> row.identifier + "=" + row.caseTypeAndSubType).toList());
  }

  @Test
  void listPCRRunPointsGivesEnabledCodesInTableOrder() throws Exception {
    // Each code is paired with its description, in the code table's order.
    assertEquals(List.of("RP1=User initiated", "RP2=Evidence applied", "RP3=Evidence updated"),
      Arrays.stream(admin.listPCRRunPoints().dtls.items())
        .map(row -> row.runPointType + "=" + row.description).toList());
  }

  @Test
  void rangeMappingsAreMaintainedAndClashesRefused() throws Exception {
    final long id = create(details("R", "TestPCR"));
    addRange(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.LOW, 0, 30);
    final PCRRangeMappingDtls low = admin.listPCRRangeMapping(key(id)).dtls.items()[0];
    // The range is widened from 0–30 to 0–40 in place, as the view afterwards shows.
    low.rangeEnd = 40;
    admin.modifyPCRRangeMapping(low);
    final PCRRangeMappingKey lowKey = new PCRRangeMappingKey();
    lowKey.pcrRangeMappingID = low.pcrRangeMappingID;
    final PCRRangeMappingDtls view = admin.viewPCRRangeMapping(lowKey);
    assertEquals(List.of(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.LOW, 0, 40),
      List.of(view.pcrConfigurationID, view.type, view.classification, view.rangeStart,
        view.rangeEnd));

    assertEquals(List.of("The range overlaps another range of the same type."),
      errors(() -> addRange(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.MEDIUM, 40, 60)));
    assertEquals(List.of("A range of this type and classification already exists."),
      errors(() -> addRange(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.LOW, 50, 60)));
    assertEquals(List.of("The range end must not be less than the range start."),
      errors(() -> addRange(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.HIGH, 90, 80)));
    // Another type has its own ranges, so 0–30 is allowed for complexity.
    addRange(id, PCRTYPE.COMPLEXITY, PCRCLASSIFICATION.LOW, 0, 30);
    assertEquals(2, admin.listPCRRangeMapping(key(id)).dtls.items().length);

    // Removing the Low priority range leaves only the complexity range.
    admin.removePCRRangeMapping(lowKey);
    assertEquals(List.of(PCRTYPE.COMPLEXITY), Arrays.stream(
      admin.listPCRRangeMapping(key(id)).dtls.items()).map(range -> range.type).toList());
    // An end of 0 is accepted below a start of 61, and 70–80 then counts as overlapping it, so
    // here 0 leaves the range open upwards.
    addRange(id, PCRTYPE.COMPLEXITY, PCRCLASSIFICATION.HIGH, 61, 0);
    assertEquals(List.of("The range overlaps another range of the same type."),
      errors(() -> addRange(id, PCRTYPE.COMPLEXITY, PCRCLASSIFICATION.MEDIUM, 70, 80)));
  }

  /** A configuration of the given case configuration from today + startIn days, with a range. */
  private static long ranged(final String name, final String identifier, final int startIn)
    throws Exception {
    final PCRConfigurationDetails details = details(name, "TestPCR");
    details.caseConfigurationIdentifier = identifier;
    details.dtls.startDate = day(startIn);
    final long id = create(details);
    // One priority range of 0–100, so the configuration can be published.
    addRange(id, PCRTYPE.PRIORITY, PCRCLASSIFICATION.LOW, 0, 100);
    return id;
  }

  /** The configuration as viewed, ready to modify. */
  private PCRConfigurationDetails edit(final long id) throws Exception {
    final PCRConfigurationDetails details = admin.viewPCRConfiguration(key(id));
    // The ID is set on the viewed details so the modify calls that receive them address this row.
    details.dtls.pcrConfigurationID = id;
    return details;
  }

  private List<Long> listed() throws Exception {
    // IDs in the order the facade lists them.
    return Arrays.stream(admin.listPCRConfiguration().dtls.items())
      .map(row -> row.dtls.pcrConfigurationID).toList();
  }

  private long idOf(final String name) throws Exception {
    // First configuration with that name; get() throws if none is listed.
    return Arrays.stream(admin.listPCRConfiguration().dtls.items())
      .filter(row -> row.dtls.name.equals(name)).findFirst().get().dtls.pcrConfigurationID;
  }

  private static List<String> errors(final Executable call) {
    // Fails unless the call throws InformationalException, then returns each of its errors'
    // messages in order.
    return assertThrows(InformationalException.class, call).getErrors().stream()
      .map(Throwable::getMessage).toList();
  }

  private static PCRConfigurationKey key(final long id) {
    final PCRConfigurationKey key = new PCRConfigurationKey();
    key.pcrConfigurationID = id;
    return key;
  }

  private static CaseConfigurationAndType caseCT1() {
    final CaseConfigurationAndType key = new CaseConfigurationAndType();
    key.caseConfigurationID = 1;
    key.caseType = "CT1";
    return key;
  }

  private static Date day(final int daysFromToday) {
    // Today plus the given number of days, converted to the framework's Date.
    return new Date(LocalDate.now().plusDays(daysFromToday));
  }
}
