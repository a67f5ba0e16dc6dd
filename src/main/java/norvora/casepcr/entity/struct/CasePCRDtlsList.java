package norvora.casepcr.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * {@link ValueList} for {@link CasePCRDtls}.
 */
public final class CasePCRDtlsList extends
  Struct<CasePCRDtlsList> {

  // Construct the default values of the data class structure
  public CasePCRDtlsList() {
  }

  /**
   * Result of searchByCaseID; the final dtls list starts empty and is filled in place, never
   * replaced.
   */
  private static final long serialVersionUID = 162967905L;

  // Data class fields
  public final ValueList<CasePCRDtls> dtls = new ValueList(
      CasePCRDtls.class);
}
