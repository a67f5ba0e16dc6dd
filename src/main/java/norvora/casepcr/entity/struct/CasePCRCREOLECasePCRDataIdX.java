package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Single-field struct over creoleCasePCRDataID, the link from CasePCRDtls to its
 * CREOLECasePCRDataDtls row.
 */
public final class CasePCRCREOLECasePCRDataIdX extends
  Struct<CasePCRCREOLECasePCRDataIdX> {

  // Construct the default values of the data class structure
  public CasePCRCREOLECasePCRDataIdX() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long creoleCasePCRDataID = 0L;
}
