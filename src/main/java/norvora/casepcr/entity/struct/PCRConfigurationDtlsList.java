package norvora.casepcr.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * {@link ValueList} of {@link PCRConfigurationDtls}.
 */
public final class PCRConfigurationDtlsList extends
  Struct<PCRConfigurationDtlsList> {

  // Construct the default values of the data class structure
  public PCRConfigurationDtlsList() {
  }

  /**
   * Result of the PCRConfiguration searches; the final dtls list starts empty and is filled in
   * place.
   */
  private static final long serialVersionUID = 892513058L;

  // Data class fields
  public final ValueList<PCRConfigurationDtls> dtls = new ValueList(
      PCRConfigurationDtls.class);
}
