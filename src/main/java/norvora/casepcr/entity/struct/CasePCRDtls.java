/*
 * Carries one PCR run recorded against a case: the configuration and reason it used, when it ran,
 * its status, its three rates and a link to the stored CREOLE snapshot. The CasePCR entity
 * inserts, reads, modifies and searches records of this shape.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * {@link Struct} for Case PCR data.
 */
public final class CasePCRDtls extends Struct<CasePCRDtls> {

  // Construct the default values of the data class structure
  public CasePCRDtls() {
  }

  private static final long serialVersionUID = -1043601862L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long casePCRID = 0L;
  /**
   * Matched by CasePCRKeyStruct.caseID in searchByCaseID, so one case can return many records.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long caseID = 0L;
  /**
   * Same ID as PCRConfigurationDtls.pcrConfigurationID and PCRConfigurationKey, tying the run to
   * the configuration it used.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrConfigurationID = 0L;
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", base = "NORVORA_DATETIME", mandatory = false)

  public DateTime executionDateTime = DateTime.kZeroDateTime;
  /**
   * Same ID that CREOLECasePCRDataKey reads, so the snapshot is fetched through the
   * CREOLECasePCRData entity; it is 0 until assigned.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long creoleCasePCRDataID = 0L;
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", base = "BOOLEAN_TYPE", mandatory = false)

  public boolean creoleExecutionInd = false;
  /**
   * Code-table code that readLatestByCaseIDAndStatus filters on together with the case ID; it
   * defaults to an empty string.
   */
  @DomainDefinitionAnnotation(main = "CASE_PCR_STATUS", base = "CODETABLE_CODE", mandatory = false)

  public String casePCRStatus = "";
  @DomainDefinitionAnnotation(main = "USER_NAME", base = "SEC_USERNAME", mandatory = false)

  public String assessedByUserName = "";
  @DomainDefinitionAnnotation(main = "PCR_RISK_RATE", base = "PCR_RISK_RATE", mandatory = false)

  public int riskRate = 0;
  @DomainDefinitionAnnotation(main = "PCR_COMPLEXITY_RATE", base = "PCR_COMPLEXITY_RATE", mandatory = false)

  public int complexityRate = 0;
  @DomainDefinitionAnnotation(main = "PCR_PRIORITY_RATE", base = "PCR_PRIORITY_RATE", mandatory = false)

  public int priorityRate = 0;
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrReasonID = 0L;
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", base = "NORVORA_DATE", mandatory = false)

  public Date executionDate = Date.kZeroDate;
  @DomainDefinitionAnnotation(main = "VERSION_NO", base = "VERSION_NO", mandatory = false)

  public int versionNo = 0;
}
