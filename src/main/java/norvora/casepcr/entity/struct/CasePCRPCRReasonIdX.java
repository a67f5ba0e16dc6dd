package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Single-field struct over pcrReasonID, the link from CasePCRDtls to a PCRReason record.
 */
public final class CasePCRPCRReasonIdX extends
  Struct<CasePCRPCRReasonIdX> {

  // Construct the default values of the data class structure
  public CasePCRPCRReasonIdX() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long pcrReasonID = 0L;
}
