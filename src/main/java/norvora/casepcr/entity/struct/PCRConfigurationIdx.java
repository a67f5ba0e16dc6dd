package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Single-field struct over pcrConfigurationID, the field CasePCRDtls uses to refer to a
 * configuration.
 */
public final class PCRConfigurationIdx extends
  Struct<PCRConfigurationIdx> {

  // Construct the default values of the data class structure
  public PCRConfigurationIdx() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrConfigurationID = 0L;
}
