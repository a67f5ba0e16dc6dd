package norvora.casepcr.facade.fact;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Methods for maintaining PCR configurations, ranges and reasons.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class PCRAdminFactory extends
    norvora.casepcr.facade.impl.PCRAdmin {

  // ___________________________________________________________________________
  /**
   * Default constructor
   */
  private PCRAdminFactory() {

    // prevent instantiation
  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of the PCRAdmin class.
   *
   * @return A new instance of the PCRAdmin class.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.casepcr.facade.intf.PCRAdmin
    newInstance() {

    /* obtain the instance from the registry */
    norvora.casepcr.facade.intf.PCRAdmin _instance =
      (norvora.casepcr.facade.intf.PCRAdmin)norvora.util.internal.ProcessFactory.getInstance(norvora.casepcr.facade.intf.PCRAdmin.class);

    // With nothing registered for PCRAdmin, a new factory object is registered. The private
    // constructor means only this method creates one, and the caller gets whatever useInstance
    // returns.
    if(_instance == null) {

      /* create a new implementation object if it doesn't exist in the registry */
      _instance = (norvora.casepcr.facade.intf.PCRAdmin)norvora.util.internal.ProcessFactory.useInstance(
        new PCRAdminFactory());
    }

    return _instance;

  }
}
