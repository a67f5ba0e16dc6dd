/*
 * Wraps the run point entries returned by listPCRRunPoints in a single struct.
 */
package norvora.casepcr.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class PCRRunPointDetailsList extends Struct<PCRRunPointDetailsList> {

  /**
   * Final, so entries are added in place.
   */
  public final ValueList<PCRRunPointDetails> dtls = new ValueList<PCRRunPointDetails>(PCRRunPointDetails.class);

  private static final long serialVersionUID = 152281687L;

}
