package norvora.casepcr.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Parameters required to activate the PCR process
 */
public final class CaseKey extends Struct<CaseKey> {

  /**
   * The case ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseID = 0;

  /**
   * Changing this value stops CaseKey instances serialized earlier from deserializing.
   */
  private static final long serialVersionUID = 999795048L;

}
