/*
 * Search key made of two code-table codes: a configuration status in the PCR_STATUS domain and a
 * record status in the RECORD_STATUS_CODE domain.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchByRecordAndConfigurationStatusKey extends Struct<SearchByRecordAndConfigurationStatusKey> {

  @DomainDefinitionAnnotation (
    main = "PCR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String pcrConfigurationStatus = "";

  /**
   * Both codes default to empty strings when left unset.
   */
  @DomainDefinitionAnnotation (
    main = "RECORD_STATUS_CODE",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String recordStatus = "";

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   -552084634l;

}
