/*
 * Holds the run point codes that PCRConfigurationDetailsListRunpoints carries alongside a
 * configuration.
 */
package norvora.casepcr.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of run point codes.
 */
public final class PCRRunPointList extends Struct<PCRRunPointList> {

  /**
   * Final, so it is filled in place.
   */
  public final ValueList<PCRRunPoint> dtls = new ValueList<PCRRunPoint>(PCRRunPoint.class);

  private static final long serialVersionUID = -2002200161L;

}
