/*
 * Supplies the PCRConfiguration entity: newInstance returns what ProcessFactory.getInstance holds
 * for the interface, and only on null creates this final subclass and returns the object that
 * useInstance gives back.
 */
package norvora.casepcr.entity.fact;

import norvora.casepcr.entity.base.PCRConfiguration;
import norvora.util.internal.ProcessFactory;

/**
 * A Factory for PCRConfiguration.
 *
 */
public final class PCRConfigurationFactory extends
  PCRConfiguration {
  
  /**
   * Private constructor for factory.
   */
  private PCRConfigurationFactory() {
    // cannot instantiate directly
  }
  
  /**
   * Returns an instance of PCRConfiguration
   */
  public static norvora.casepcr.entity.intf.PCRConfiguration
    newInstance() {
    
    norvora.casepcr.entity.intf.PCRConfiguration result = (norvora.casepcr.entity.intf.PCRConfiguration) ProcessFactory
      .getInstance(norvora.casepcr.entity.intf.PCRConfiguration.class);
    // Null from getInstance is the only case that leads to a new factory object.
    if (result == null) {
      result = (norvora.casepcr.entity.intf.PCRConfiguration) ProcessFactory
        .useInstance(new PCRConfigurationFactory());
    }
    
    return result;
  }
}
