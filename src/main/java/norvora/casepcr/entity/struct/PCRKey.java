package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Holds only caseID, the same single field as CaseIDIdx and CasePCRKeyStruct.
 */
public final class PCRKey extends Struct<PCRKey> {

  // Construct the default values of the data class structure
  public PCRKey() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long caseID = 0L;
}
