/*
 * Search key combining a range mapping type code with a configuration identifier, the same two
 * fields PCRRangeMappingDtls holds as type and pcrConfigurationID.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchByTypeAndConfigurationKey extends Struct<SearchByTypeAndConfigurationKey> {

  @DomainDefinitionAnnotation (
    main = "PCR_RANGE_MAPPING_TYPE",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String type = "";

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrConfigurationID = 0L;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   -276632772l;

}
