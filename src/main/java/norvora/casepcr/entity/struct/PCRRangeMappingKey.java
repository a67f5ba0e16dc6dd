/*
 * Key struct holding only pcrRangeMappingID, the identifier that picks out one PCRRangeMappingDtls
 * record; it stays 0 until set.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PCRRangeMappingKey extends Struct<PCRRangeMappingKey> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrRangeMappingID = 0L;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   999795048l;

}
