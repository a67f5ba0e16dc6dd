/*
 * Carries one PCR reason record: a classification code for each of priority, risk and complexity,
 * each paired with a reason code from its own domain, plus an identifier and a version number.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PCRReasonDtls
  extends Struct<PCRReasonDtls> {

  @DomainDefinitionAnnotation (
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID"
  )
  public long pcrReasonID = 0L;

  /**
   * All three classification fields share the PCR_CLASSIFICATION domain, while each reason below
   * has a domain of its own.
   */
  @DomainDefinitionAnnotation (
    main = "PCR_CLASSIFICATION",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String priorityClassification = "";

  @DomainDefinitionAnnotation (
    main = "PCR_CLASSIFICATION",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String riskClassification = "";

  @DomainDefinitionAnnotation (
    main = "PCR_CLASSIFICATION",
    mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String complexityClassification = "";

  /**
   * Reason codes default to empty strings, as the classifications do, since no field is marked
   * mandatory.
   */
  @DomainDefinitionAnnotation (
    main = "PCR_PRIORITY_REASON",
    mandatory = false,
    base = "PCR_PRIORITY_REASON"
  )
  public String priorityReason = "";

  @DomainDefinitionAnnotation (
    main = "PCR_RISK_REASON",
    mandatory = false,
    base = "PCR_RISK_REASON"
  )
  public String riskReason = "";

  @DomainDefinitionAnnotation (
    main = "PCR_COMPLEXITY_REASON",
    mandatory = false,
    base = "PCR_COMPLEXITY_REASON"
  )
  public String complexityReason = "";

  /**
   * Version number, which starts at 0.
   */
  @DomainDefinitionAnnotation (
    main = "VERSION_NO",
    mandatory = false,
    base = "VERSION_NO"
  )
  public int versionNo = 0;

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   119351356l;

}
