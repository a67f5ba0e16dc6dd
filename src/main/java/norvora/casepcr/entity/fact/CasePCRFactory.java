package norvora.casepcr.entity.fact;

import norvora.casepcr.entity.base.CasePCR;
import norvora.util.internal.ProcessFactory;

/**
 * A Factory for CasePCR.
 *
 */
public final class CasePCRFactory extends CasePCR {
  
  /**
   * Private constructor for factory.
   */
  private CasePCRFactory() {
    // cannot instantiate directly
  }
  
  /**
   * Returns an instance of CasePCR
   */
  public static norvora.casepcr.entity.intf.CasePCR newInstance() {
    
    // An instance already known to ProcessFactory is returned in preference to the default.
    norvora.casepcr.entity.intf.CasePCR result = (norvora.casepcr.entity.intf.CasePCR) ProcessFactory
      .getInstance(norvora.casepcr.entity.intf.CasePCR.class);
    if (result == null) {
      // The private constructor means the default can only come from here, through useInstance.
      result = (norvora.casepcr.entity.intf.CasePCR) ProcessFactory
        .useInstance(new CasePCRFactory());
    }
    
    return result;
  }
}
