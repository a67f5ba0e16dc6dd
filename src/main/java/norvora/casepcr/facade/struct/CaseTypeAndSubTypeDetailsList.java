package norvora.casepcr.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of all different case types and sub-types.
 */
public final class CaseTypeAndSubTypeDetailsList extends Struct<CaseTypeAndSubTypeDetailsList> {

  /**
   * The list is final, so callers add entries to it instead of assigning a new list.
   */
  public final ValueList<CaseTypeAndSubTypeDetails> caseTypeAndSubTypeDetailsList = new ValueList<CaseTypeAndSubTypeDetails>(CaseTypeAndSubTypeDetails.class);

  private static final long serialVersionUID = -364471972L;

}
