package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Parameters passed from the client during the manual PCR assessment
 * process.
 *
 */
public final class ManualCasePCRDetails extends Struct<ManualCasePCRDetails> {

  /**
   * The Complexity Classification.
   */
  @DomainDefinitionAnnotation(main = "PCR_CLASSIFICATION", mandatory = false, base = "CODETABLE_CODE")
  public String complexityClassification = "";

  /**
   * The Priority Classification.
   */
  @DomainDefinitionAnnotation(main = "PCR_CLASSIFICATION", mandatory = false, base = "CODETABLE_CODE")
  public String priorityClassification = "";

  /**
   * The Risk Classification.
   */
  @DomainDefinitionAnnotation(main = "PCR_CLASSIFICATION", mandatory = false, base = "CODETABLE_CODE")
  public String riskClassification = "";

  /**
   * The Priority Classification Reason.
   */
  @DomainDefinitionAnnotation(main = "PCR_PRIORITY_REASON", mandatory = false, base = "PCR_PRIORITY_REASON")
  public String priorityReason = "";

  /**
   * The Risk Classification Reason.
   */
  @DomainDefinitionAnnotation(main = "PCR_RISK_REASON", mandatory = false, base = "PCR_RISK_REASON")
  public String riskReason = "";

  /**
   * The Complexity Classification Reason.
   */
  @DomainDefinitionAnnotation(main = "PCR_COMPLEXITY_REASON", mandatory = false, base = "PCR_COMPLEXITY_REASON")
  public String complexityReason = "";

  /**
   * The case ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseID = 0;

  /**
   * All three classifications share the PCR_CLASSIFICATION domain, while each reason has its own
   * domain. No field is mandatory, so an unset caseID reaches assess as 0 and unset codes as "".
   * Changing this value stops instances serialized earlier from deserializing.
   */
  private static final long serialVersionUID = -580053769L;

}
