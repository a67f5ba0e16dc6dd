/*
 * Runs the module end to end as a host would, in one fixed order. It first inserts a case
 * configuration and case 101 with plain SQL, then creates a PCR configuration through the PCRAdmin
 * facade and gives each of the three types its ranges before publishing. Next it records a manual
 * assessment and raises an evidence-applied event for the same case. Last, it prints the
 * configurations, the case's assessment history read through the DAOs, and the tooltip panel's
 * XML. Every later step depends on the rows and the configuration made by the earlier ones.
 */
package norvora.casepcr.example;

import java.sql.Statement;

import norvora.casepcr.calculations.impl.CasePCR;
import norvora.casepcr.calculations.impl.CasePCRDAO;
import norvora.casepcr.calculations.impl.PCRTooltipBuilder;
import norvora.casepcr.codetable.CASEPCRRUNPOINTS;
import norvora.casepcr.codetable.PCRCLASSIFICATION;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.facade.fact.CasePCRFactory;
import norvora.casepcr.facade.fact.PCRAdminFactory;
import norvora.casepcr.facade.intf.PCRAdmin;
import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.casepcr.facade.struct.PublishPCRConfigurationKey;
import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.LinkBuilder;
import norvora.events.EvidenceAppliedEvent;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

/**
 * Does the host's part: puts a case in the host tables, then configures, assesses and shows its
 * priority, complexity and risk through the module.
 */
public final class CasePCRExample {

  /**
   * The private constructor stops instances being made; the class is only an entry point.
   */
  private CasePCRExample() {
  }

  public static void main(final String[] args) throws Exception {
    // The same case ID is used for the host row, the manual assessment, the event, the history
    // lookup and the tooltip.
    final long caseID = 101;
    // The try-with-resources closes the statement once both host rows are written, before any
    // module call.
    try (Statement host = DatabaseConnection.get().createStatement()) {
      host.execute("INSERT INTO CaseConfiguration VALUES (1, 'CT1', 'Food Assistance', 'RST1')");
      // The case points at case configuration 1 with type CT1, matching the row inserted just
      // above.
      host.execute("INSERT INTO CaseHeader VALUES (" + caseID + ", 'CT1', 1)");
    }

    // The administrator configures the rules for the case type and publishes them.
    final PCRAdmin admin = PCRAdminFactory.newInstance();
    final PCRConfigurationDetails details = new PCRConfigurationDetails();
    // The first item in the facade's list of case types and subtypes is taken, so this relies on
    // the host configuration inserted above being listed first.
    details.caseConfigurationIdentifier =
      admin.listCaseTypeAndSubType().caseTypeAndSubTypeDetailsList.items()[0].identifier;
    details.dtls.name = "Food Assistance PCR";
    details.dtls.ruleSetName = "ExamplePCR";
    // Several run points are stored in one string separated by tabs; the printout further down
    // turns the tabs back into spaces.
    details.dtls.pcrRunPoints =
      CASEPCRRUNPOINTS.USERINITIATED + "\t" + CASEPCRRUNPOINTS.EVIDENCEAPPLIED;
    details.dtls.workflow = "PCRReviewProcess";
    details.dtls.startDate = Date.getCurrentDate();
    admin.createPCRConfiguration1(details);
    // The first configuration listed is taken as the one just created, which holds when the
    // database has no earlier configurations.
    final long configurationID = admin.listPCRConfiguration().dtls.items()[0].dtls.pcrConfigurationID;
    // Each of the three types gets the same three ranges, one for each classification. Within a
    // type the bounds do not overlap: a value of 45 lies only in 31 to 60, which maps to MEDIUM.
    for (final String type : new String[] {PCRTYPE.PRIORITY, PCRTYPE.COMPLEXITY, PCRTYPE.RISK}) {
      addRange(admin, configurationID, type, PCRCLASSIFICATION.LOW, 0, 30);
      addRange(admin, configurationID, type, PCRCLASSIFICATION.MEDIUM, 31, 60);
      addRange(admin, configurationID, type, PCRCLASSIFICATION.HIGH, 61, 100);
    }
    // Publishing comes after the ranges because a configuration with no range mapping is refused
    // with ERR_XFV_NO_RANGE_MAPPING.
    final PublishPCRConfigurationKey publish = new PublishPCRConfigurationKey();
    publish.pcrConfigurationID = configurationID;
    admin.publishPCRConfiguration(publish);

    // A caseworker assesses the case by hand.
    final ManualCasePCRDetails manual = new ManualCasePCRDetails();
    manual.caseID = caseID;
    manual.priorityClassification = PCRCLASSIFICATION.MEDIUM;
    manual.priorityReason = "Household reported a change of address";
    manual.complexityClassification = PCRCLASSIFICATION.LOW;
    manual.complexityReason = "One program on the case";
    manual.riskClassification = PCRCLASSIFICATION.LOW;
    manual.riskReason = "No risk factors known yet";
    // All three types have both a classification and a reason, since the manual-assessment errors
    // require both for each type.
    CasePCRFactory.newInstance().assess(manual);

    // New evidence is applied to the case: the rules assess it again.
    final Event event = new Event();
    // This event key matches the EVIDENCEAPPLIED run point chosen in the configuration above.
    event.eventKey = EvidenceAppliedEvent.EVIDENCE_APPLIED;
    event.primaryEventData = caseID;
    EventService.raiseEvent(event);

    System.out.println("PCR configurations:");
    for (final PCRConfigurationDetails row : admin.listPCRConfiguration().dtls.items()) {
      // The stored status code is turned back into a PCRSTATUS entry so that it prints as locale
      // text rather than as a raw code.
      System.out.println("  " + row.dtls.pcrConfigurationID + " " + row.dtls.name + ", "
        + PCRSTATUSEntry.get(row.dtls.pcrConfigurationStatus).toUserLocaleString()
        + ", run points " + row.dtls.pcrRunPoints.replace('\t', ' '));
    }
    System.out.println("Assessments of case " + caseID + ":");
    // Both DAOs come from the Guice injector instead of being constructed directly.
    final CasePCRDAO casePCRDAO = GuiceWrapper.getInjector().getInstance(CasePCRDAO.class);
    final CaseHeaderDAO caseHeaderDAO = GuiceWrapper.getInjector().getInstance(CaseHeaderDAO.class);
    // The history is looked up by the case header, not by the bare ID, so case 101 must already
    // exist in CaseHeader.
    for (final CasePCR casePCR : casePCRDAO.searchBy(caseHeaderDAO.get(caseID))) {
      System.out.println("  " + casePCR.getExecutionDateTime() + " "
        + casePCR.getCasePCRStatus().toUserLocaleString()
        + (casePCR.getCREOLEExecutionInd() ? " (rules)" : " (by hand)"));
      System.out.println("    priority   " + casePCR.getPriorityClassification().toUserLocaleString()
        + ": " + casePCR.getPriorityReason());
      System.out.println("    complexity " + casePCR.getComplexityClassification().toUserLocaleString()
        + ": " + casePCR.getComplexityReason());
      System.out.println("    risk       " + casePCR.getRiskClassification().toUserLocaleString()
        + ": " + casePCR.getRiskReason());
    }
    // The panel is named "case-header", and the tooltip builder writes its content into this
    // panel.
    final ContentPanelBuilder panel = ContentPanelBuilder.createPanel("case-header");
    // For case 101 the link reads "Case 101" and points to "Case_home?caseID=101".
    new PCRTooltipBuilder().buildPCRTooltip(panel, caseID,
      LinkBuilder.createLink("Case " + caseID, "Case_home?caseID=" + caseID));
    System.out.println("Tooltip:");
    System.out.println(panel.toXml());
  }

  /**
   * Builds one range row from the arguments and creates it through the facade; the caller does the
   * publishing afterwards.
   */
  private static void addRange(final PCRAdmin admin, final long configurationID, final String type,
    final String classification, final int start, final int end) throws Exception {
    final PCRRangeMappingDtls range = new PCRRangeMappingDtls();
    range.pcrConfigurationID = configurationID;
    range.type = type;
    range.classification = classification;
    range.rangeStart = start;
    range.rangeEnd = end;
    admin.createPCRRangeMapping(range);
  }
}
