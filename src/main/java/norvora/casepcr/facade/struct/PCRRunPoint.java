package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Structure representing a run point.
 */
public final class PCRRunPoint extends Struct<PCRRunPoint> {

  /**
   * The code representing a point in an application process where the business
   * rules of a corresponding process probability should be assessed.
   */
  @DomainDefinitionAnnotation(main = "PCR_RUN_POINT_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String runPoint = "";

  /**
   * Wraps a single run point code so it can sit in the ValueList of PCRRunPointList.
   */
  private static final long serialVersionUID = -1726826593L;

}
