/*
 * Supplies the PCRRangeMapping entity by asking ProcessFactory for an instance of its interface
 * and, only when that returns null, creating this final subclass of the abstract base through the
 * private constructor.
 */
package norvora.casepcr.entity.fact;

import norvora.casepcr.entity.base.PCRRangeMapping;
import norvora.util.internal.ProcessFactory;

/**
 * A Factory for PCRRangeMapping.
 *
 */
public final class PCRRangeMappingFactory extends
  PCRRangeMapping {
  
  /**
   * Private constructor for factory.
   */
  private PCRRangeMappingFactory() {
    // cannot instantiate directly
  }
  
  /**
   * Returns an instance of PCRRangeMapping
   */
  public static norvora.casepcr.entity.intf.PCRRangeMapping
    newInstance() {
    
    norvora.casepcr.entity.intf.PCRRangeMapping result = (norvora.casepcr.entity.intf.PCRRangeMapping) ProcessFactory
      .getInstance(norvora.casepcr.entity.intf.PCRRangeMapping.class);
    if (result == null) {
      // Returns what useInstance hands back, cast to the interface, not the new object directly.
      result = (norvora.casepcr.entity.intf.PCRRangeMapping) ProcessFactory
        .useInstance(new PCRRangeMappingFactory());
    }
    
    return result;
  }
}
