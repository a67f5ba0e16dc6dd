/*
 * Carries one PCR range mapping: a classification code paired with an integer range, linked to a
 * configuration and tagged with a mapping type, with each field declaring its domain through the
 * annotation.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PCRRangeMappingDtls
  extends Struct<PCRRangeMappingDtls> {

  /**
   * Same identifier that PCRRangeMappingKey holds on its own to address one mapping.
   */
  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrRangeMappingID = 0L;

  @DomainDefinitionAnnotation (
    main = "PCR_CLASSIFICATION",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String classification = "";

  /**
   * Start and end share the PCR_RANGE_VALUE domain, and both default to 0.
   */
  @DomainDefinitionAnnotation (
    main = "PCR_RANGE_VALUE",
    mandatory = false,
    base = "PCR_RANGE_VALUE"
  )
  public int rangeStart = 0;

  @DomainDefinitionAnnotation (
    main = "PCR_RANGE_VALUE",
    mandatory = false,
    base = "PCR_RANGE_VALUE"
  )
  public int rangeEnd = 0;

  /**
   * Field name matches the one in SearchByConfigurationKey and SearchByTypeAndConfigurationKey.
   */
  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrConfigurationID = 0L;

  @DomainDefinitionAnnotation (
    main = "PCR_RANGE_MAPPING_TYPE",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String type = "";

  @DomainDefinitionAnnotation (
    main = "VERSION_NO",
    mandatory = false,
    base = "VERSION_NO"
  )
  public int versionNo = 0;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =  -705259551l;

}
