/*
 * One entry of the run point listing from listPCRRunPoints, pairing a run point code table code
 * with its description text.
 */
package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * RunPointType and Descriptions.
 */
public final class PCRRunPointDetails extends Struct<PCRRunPointDetails> {

  /**
   * Uses the same code domain as PCRRunPoint.runPoint.
   */
  @DomainDefinitionAnnotation(main = "PCR_RUN_POINT_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String runPointType = "";

  @DomainDefinitionAnnotation(main = "PCR_RUN_POINT_DESCRIPTION", mandatory = false, base = "PCR_RUN_POINT_DESCRIPTION")
  public String description = "";

  private static final long serialVersionUID = -552084634L;

}
