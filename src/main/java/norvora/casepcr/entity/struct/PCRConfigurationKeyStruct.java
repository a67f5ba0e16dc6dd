package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * {@link Struct} for the key data of a search for PCR configuration.
 */
public final class PCRConfigurationKeyStruct extends
  Struct<PCRConfigurationKeyStruct> {

  // Construct the default values of the data class structure
  public PCRConfigurationKeyStruct() {
  }

  private static final long serialVersionUID = -552084634L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", base = "CODETABLE_CODE", mandatory = false)

  public String caseType = "";
  /**
   * Uses the RECORD_STATUS_CODE table, the same domain as PCRConfigurationDtls.recordStatus; this
   * and caseType are empty codes until set.
   */
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", base = "CODETABLE_CODE", mandatory = false)

  public String recordStatus = "";
}
