/*
 * Describes one PCR configuration: the rule set it runs, the case type and case configuration it
 * applies to, its start and end dates, and how it may be run and assessed. The PCRConfiguration
 * entity inserts, modifies and reads these by pcrConfigurationID, and searches them either by
 * status or by case configuration.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * {@link Struct} of PCR configuration data.
 */
public final class PCRConfigurationDtls extends
  Struct<PCRConfigurationDtls> {

  // Construct the default values of the data class structure
  public PCRConfigurationDtls() {
  }

  private static final long serialVersionUID = 232332350L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrConfigurationID = 0L;
  /**
   * Filtered together with recordStatus by searchByRecordAndConfigurationStatus; both are
   * code-table codes that default to an empty string.
   */
  @DomainDefinitionAnnotation(main = "PCR_STATUS", base = "CODETABLE_CODE", mandatory = false)

  public String pcrConfigurationStatus = "";
  @DomainDefinitionAnnotation(main = "PCR_RULE_SET_NAME", base = "PCR_RULE_SET_NAME", mandatory = false)

  public String ruleSetName = "";
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", base = "NORVORA_DATE", mandatory = false)

  public Date startDate = Date.kZeroDate;
  /**
   * Like startDate, this defaults to the library's zero date constant until a value is assigned.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", base = "NORVORA_DATE", mandatory = false)

  public Date endDate = Date.kZeroDate;
  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", base = "CODETABLE_CODE", mandatory = false)

  public String caseType = "";
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", base = "NORVORA_DATE", mandatory = false)

  public Date creationDate = Date.kZeroDate;
  @DomainDefinitionAnnotation(main = "USER_NAME", base = "SEC_USERNAME", mandatory = false)

  public String createdBy = "";
  @DomainDefinitionAnnotation(main = "PCR_NAME", base = "PCR_NAME", mandatory = false)

  public String name = "";
  /**
   * The three NORVORA_INDICATOR flags (runManually, runInDeferredProcessing, assessPCRManually)
   * all default to false, so a new record has none of them set.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", base = "NORVORA_INDICATOR", mandatory = false)

  public boolean runManually = false;
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", base = "NORVORA_INDICATOR", mandatory = false)

  public boolean runInDeferredProcessing = false;
  /**
   * The case configuration that searchPublishedByCaseConfigurationAndType looks up, along with a
   * type; it defaults to 0.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long caseConfigurationID = 0L;
  @DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", base = "CODETABLE_CODE", mandatory = false)

  public String recordStatus = "";
  @DomainDefinitionAnnotation(main = "PCR_RUN_POINTS", base = "PCR_RUN_POINTS", mandatory = false)

  public String pcrRunPoints = "";
  /**
   * supersededID and supersededByID hold internal IDs and default to 0 when not assigned.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long supersededID = 0L;
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long supersededByID = 0L;
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", base = "NORVORA_INDICATOR", mandatory = false)

  public boolean assessPCRManually = false;
  /**
   * Names a workflow process in the WORKFLOW_PROCESS_NAME domain; it is an empty string by
   * default.
   */
  @DomainDefinitionAnnotation(main = "WORKFLOW_PROCESS_NAME", base = "WORKFLOW_PROCESS_NAME", mandatory = false)

  public String workflow = "";
  @DomainDefinitionAnnotation(main = "VERSION_NO", base = "VERSION_NO", mandatory = false)

  public int versionNo = 0;
}
