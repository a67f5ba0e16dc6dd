package norvora.casepcr.facade.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Case PCR assessment.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class CasePCRFactory extends
    norvora.casepcr.facade.impl.CasePCR {

  // ___________________________________________________________________________
  /**
   * Default constructor
   */
  private CasePCRFactory() {

    // prevent instantiation
  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of the CasePCR class.
   *
   * @return A new instance of the CasePCR class.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.casepcr.facade.intf.CasePCR
    newInstance() {

    /* obtain the instance from the registry */
    norvora.casepcr.facade.intf.CasePCR _instance =
      (norvora.casepcr.facade.intf.CasePCR)norvora.util.internal.ProcessFactory.getInstance(norvora.casepcr.facade.intf.CasePCR.class);

    // Null means no implementation is registered for the interface. A new factory object is then
    // registered, and the instance useInstance hands back is returned, not the bare new object.
    if(_instance == null) {

      /* create a new implementation object if it doesn't exist in the registry */
      _instance = (norvora.casepcr.facade.intf.CasePCR)norvora.util.internal.ProcessFactory.useInstance(
        new CasePCRFactory());
    }

    return _instance;

  }
}
