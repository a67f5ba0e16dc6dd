package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Search key for CasePCR.searchByCaseID; caseID is the only criterion.
 */
public final class CasePCRKeyStruct extends
  Struct<CasePCRKeyStruct> {

  // Construct the default values of the data class structure
  public CasePCRKeyStruct() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long caseID = 0L;
}
