/*
 * One element of the list returned by listCaseTypeAndSubType, pairing a combined type and sub-type
 * value with an identifier; both strings default to empty.
 */
package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Details of case types and sub-types.
 */
public final class CaseTypeAndSubTypeDetails extends Struct<CaseTypeAndSubTypeDetails> {

  @DomainDefinitionAnnotation(main = "PCR_CASE_SUB_TYPE", mandatory = false, base = "PCR_CASE_SUB_TYPE")
  public String caseTypeAndSubType = "";

  @DomainDefinitionAnnotation(main = "PCR_CASE_IDENTIFIER", mandatory = false, base = "PCR_CASE_IDENTIFIER")
  public String identifier = "";

  private static final long serialVersionUID = -552084634L;

}
