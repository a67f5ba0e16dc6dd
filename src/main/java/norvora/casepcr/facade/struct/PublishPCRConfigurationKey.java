/*
 * Carries the ID and versionNo that publishPCRConfiguration receives, with the same fields and
 * defaults as CancelPCRConfiguration.
 */
package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PublishPCRConfigurationKey extends Struct<PublishPCRConfigurationKey> {

  /**
   * Struct containing ID and versionNo of PCRConfiguration.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pcrConfigurationID = 0;

  /**
   * Defaults to zero like the ID; neither field is marked mandatory by its annotation.
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = 1127956821L;

}
