package norvora.casepcr.facade.struct;

import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains PCR configuration details and an indication whether
 * the entity is unpublished.
 */
public final class PCRConfigurationDetails extends Struct<PCRConfigurationDetails> {

  /**
   * Shares the PCR_CASE_IDENTIFIER domain with CaseTypeAndSubTypeDetails.identifier.
   */
  @DomainDefinitionAnnotation(main = "PCR_CASE_IDENTIFIER", mandatory = false, base = "PCR_CASE_IDENTIFIER")
  public String caseConfigurationIdentifier = "";

  /**
   * The identity of run points referred to in the filter string.
   */
  @DomainDefinitionAnnotation(main = "PCR_TEXT_FOR_DISPLAY", mandatory = false, base = "PCR_TEXT_FOR_DISPLAY")
  public String runPointsForDisplay = "";

  /**
   * Text for display only, in the same domain as runPointsForDisplay.
   */
  @DomainDefinitionAnnotation(main = "PCR_TEXT_FOR_DISPLAY", mandatory = false, base = "PCR_TEXT_FOR_DISPLAY")
  public String caseTypeAndSubTypeForDisplay = "";

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isUnpublished = false;

  /**
   * Not final, but it starts as a new instance, so it is non-null unless reassigned.
   */
  public PCRConfigurationDtls dtls = new PCRConfigurationDtls();

  private static final long serialVersionUID = -415269857L;

}
