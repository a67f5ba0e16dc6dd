package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Single-field struct over caseID, the same field CasePCRDtls holds; defaults to 0.
 */
public final class CaseIDIdx extends
  Struct<CaseIDIdx> {

  // Construct the default values of the data class structure
  public CaseIDIdx() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long caseID = 0L;
}
