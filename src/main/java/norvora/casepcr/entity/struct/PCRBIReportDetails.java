package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Carries a BI report as a String in the BI_REPORT_XML domain; empty string by default.
 */
public final class PCRBIReportDetails extends
  Struct<PCRBIReportDetails> {

  // Construct the default values of the data class structure
  public PCRBIReportDetails() {
  }

  private static final long serialVersionUID = -1726826593L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "BIRT_REPORT", base = "BI_REPORT_XML", mandatory = false)

  public String report = "";
}
