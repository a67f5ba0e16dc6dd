/*
 * Tests the display of a case's PCR: the XML of the tooltip for its current assessment, and the
 * report request for its chart. The tooltip helper builds into a fresh "case" panel each time, so
 * the output can be compared before and after an assessment.
 */
package norvora.casepcr.calculations.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norvora.casepcr.TestHost;
import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.entity.struct.PCRKey;
import norvora.cefwidgets.docbuilder.impl.ContentPanelBuilder;
import norvora.cefwidgets.docbuilder.impl.LinkBuilder;

/** The PCR tooltip and the PCR chart. */
class CasePCRDisplayTest {

  @BeforeEach
  void setUp() throws Exception {
    TestHost.reset();
  }

  /**
   * Lets the builder add its content, with a link to the case home page, to an empty panel and
   * returns that panel's XML.
   */
  private static String tooltip() {
    final ContentPanelBuilder panel = ContentPanelBuilder.createPanel("case");
    new PCRTooltipBuilder().buildPCRTooltip(panel, TestHost.kCaseID,
      LinkBuilder.createLink("Case 101", "Case_home"));
    return panel.toXml();
  }

  @Test
  void tooltipListsCurrentClassificationsWithTheirIcons() throws Exception {
    // With no assessment yet, the builder adds nothing and the panel matches an empty one.
    assertEquals(ContentPanelBuilder.createPanel("case").toXml(), tooltip());
    TestHost.publishTestPCR("");
    new AssessPCR().assess(TestHost.caseHeader(), CASEPCRRUNPOINTSEntry.DEFAULT());
    final String xml = tooltip();
    // Each search starts where the previous part was found, so the parts must appear in this
    // order: tooltip icon, case link, then icon, type and value for each classification.
    int at = 0;
    for (final String part : new String[] {"id=\"Icon.PCR.Tooltip.Normal\"",
      "<tooltip image=\"Icon.PCR.Tooltip.Normal\"", "Case 101", "id=\"Icon.PCR.High\"",
      ">Priority<", ">High<", "id=\"Icon.PCR.Medium\"", ">Complexity<", ">Medium<",
      "id=\"Icon.PCR.Low\"", ">Risk<", ">Low<"}) {
      at = xml.indexOf(part, at);
      assertTrue(at >= 0, part + " missing in order from\n" + xml);
    }
  }

  @Test
  void chartAsksForTheCaseLineChart() throws Exception {
    final PCRKey key = new PCRKey();
    key.caseID = TestHost.kCaseID;
    // The chart is a report request naming the line chart and passing the case ID 101.
    final String report = new CasePCRChartImpl().getPCRResultsChart(key).report;
    assertTrue(report.contains("name=\"PCRAssessmentLineChart\"")
      && report.contains("<parameter name=\"caseID\" value=\"101\"/>"), report);
  }
}
