/*
 * Key struct holding only pcrReasonID, the identifier that picks out one PCRReasonDtls record; it
 * stays 0 until set.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PCRReasonKey extends Struct<PCRReasonKey> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrReasonID = 0L;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   999795048l;

}
