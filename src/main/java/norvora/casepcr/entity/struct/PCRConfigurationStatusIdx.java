package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Single-field struct over pcrConfigurationStatus, a PCR_STATUS code that is empty until set.
 */
public final class PCRConfigurationStatusIdx extends
  Struct<PCRConfigurationStatusIdx> {

  // Construct the default values of the data class structure
  public PCRConfigurationStatusIdx() {
  }

  private static final long serialVersionUID = -1726826593L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "PCR_STATUS", base = "CODETABLE_CODE", mandatory = false)

  public String pcrConfigurationStatus = "";
}
