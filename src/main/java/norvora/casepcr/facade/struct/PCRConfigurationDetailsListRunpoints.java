package norvora.casepcr.facade.struct;

import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Contains a PCR configuration with list of run points and an indication of
 * whether the configuration is unpublished.
 */
public final class PCRConfigurationDetailsListRunpoints extends Struct<PCRConfigurationDetailsListRunpoints> {

  /**
   * Mirrors PCRConfigurationDetails, except that the run points are held as codes in list instead
   * of as display text.
   */
  @DomainDefinitionAnnotation(main = "PCR_CASE_IDENTIFIER", mandatory = false, base = "PCR_CASE_IDENTIFIER")
  public String caseConfigurationIdentifier = "";

  @DomainDefinitionAnnotation(main = "PCR_TEXT_FOR_DISPLAY", mandatory = false, base = "PCR_TEXT_FOR_DISPLAY")
  public String caseTypeAndSubTypeForDisplay = "";

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isUnpublished = false;

  /**
   * Not final, but it starts as a new instance, so it is non-null unless reassigned.
   */
  public PCRConfigurationDtls dtls = new PCRConfigurationDtls();

  /**
   * The list of run point codes.
   */
  public PCRRunPointList list = new PCRRunPointList();

  private static final long serialVersionUID = 981750936L;

}
