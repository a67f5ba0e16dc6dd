package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Primary key of PCRConfiguration, used by read and modify; set pcrConfigurationID first.
 */
public final class PCRConfigurationKey extends
  Struct<PCRConfigurationKey> {

  // Construct the default values of the data class structure
  public PCRConfigurationKey() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrConfigurationID = 0L;
}
