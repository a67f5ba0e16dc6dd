/*
 * Search key with three fields: a case configuration identifier, a case type code and a
 * configuration status code in the PCR_STATUS domain, the same domain
 * SearchByRecordAndConfigurationStatusKey uses.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchPublishedByCaseConfigurationAndTypeKey
  extends Struct<SearchPublishedByCaseConfigurationAndTypeKey> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long caseConfigurationID = 0L;

  /**
   * Case type is a code-table code in the CASE_TYPE_CODE domain.
   */
  @DomainDefinitionAnnotation (
    main = "CASE_TYPE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String caseType = "";

  @DomainDefinitionAnnotation (
    main = "PCR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String pcrConfigurationStatus = "";

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =  -194344766l;

}
