package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key {@link Struct} to read an instance of a Case PCR entity uniquely.
 */
public final class CasePCRKey extends
  Struct<CasePCRKey> {

  // Construct the default values of the data class structure
  public CasePCRKey() {

  }

  /**
   * Unique key of a Case PCR record, used by read and modify; casePCRID must be set, as it
   * defaults to 0.
   */
  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long casePCRID = 0L;
}
