/*
 * Holds the two filter values that listByCaseConfigurationAndType receives: a numeric case
 * configuration ID and a case type code.
 */
package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure used to reference caseConfigurationID and caseType.
 */
public final class CaseConfigurationAndType extends Struct<CaseConfigurationAndType> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseConfigurationID = 0;

  /**
   * Typed as a code table code, defaulting to the empty string rather than null.
   */
  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String caseType = "";

  private static final long serialVersionUID = 137040931L;

}
