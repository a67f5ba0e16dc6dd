/*
 * Wraps a list of PCRRangeMappingDtls records, built with the element class, so several range
 * mappings travel as one struct.
 */
package norvora.casepcr.entity.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class PCRRangeMappingDtlsList
  extends Struct<PCRRangeMappingDtlsList> {

  public final ValueList<PCRRangeMappingDtls>
    dtls =
      new ValueList<PCRRangeMappingDtls>(
        PCRRangeMappingDtls.class);

  /**
   * AppArt ID
   */
  private static final long serialVersionUID =   746539464l;

}
