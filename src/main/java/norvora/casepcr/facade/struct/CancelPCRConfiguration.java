/*
 * Carries the ID and versionNo passed to removePCRConfiguration; both default to zero, and the
 * domain annotations mark neither field mandatory.
 */
package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A structure to cancel a pcr configuration.
 */
public final class CancelPCRConfiguration extends Struct<CancelPCRConfiguration> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long pcrConfigurationID = 0;

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = 1127956821L;

}
