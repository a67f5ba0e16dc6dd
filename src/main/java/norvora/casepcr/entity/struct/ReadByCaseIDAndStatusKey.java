/*
 * Lookup key that pairs a case identifier with a case PCR status code, so a read can be narrowed
 * to one case and one status.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadByCaseIDAndStatusKey
  extends Struct<ReadByCaseIDAndStatusKey> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long caseID = 0L;

  @DomainDefinitionAnnotation (
    main = "CASE_PCR_STATUS",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String casePCRStatus = "";

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   137040931l;

}
