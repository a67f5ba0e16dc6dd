/*
 * Search key holding only a configuration identifier, the same field PCRRangeMappingDtls uses to
 * link a range mapping to its configuration.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchByConfigurationKey
  extends Struct<SearchByConfigurationKey> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrConfigurationID = 0L;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   999795048l;

}
