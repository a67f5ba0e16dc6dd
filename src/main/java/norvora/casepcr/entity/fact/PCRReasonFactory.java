package norvora.casepcr.entity.fact;

import norvora.casepcr.entity.base.PCRReason;
import norvora.util.internal.ProcessFactory;

/**
 * A Factory for PCRReason.
 *
 */
public final class PCRReasonFactory extends PCRReason {
  
  /**
   * Private constructor for factory.
   */
  private PCRReasonFactory() {
    // cannot instantiate directly
  }
  
  /**
   * Returns an instance of PCRReason
   */
  public static norvora.casepcr.entity.intf.PCRReason newInstance() {
    
    // An existing PCRReason instance from ProcessFactory takes precedence over the default.
    norvora.casepcr.entity.intf.PCRReason result = (norvora.casepcr.entity.intf.PCRReason) ProcessFactory
      .getInstance(norvora.casepcr.entity.intf.PCRReason.class);
    if (result == null) {
      // Fallback: the value useInstance returns is cast to the interface and returned.
      result = (norvora.casepcr.entity.intf.PCRReason) ProcessFactory
        .useInstance(new PCRReasonFactory());
    }
    
    return result;
  }
}
