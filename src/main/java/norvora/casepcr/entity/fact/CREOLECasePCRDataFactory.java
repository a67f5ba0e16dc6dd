/*
 * Supplies the CREOLECasePCRData entity through newInstance, which first asks ProcessFactory for
 * an instance of the interface and, only when none comes back, builds this final subclass of the
 * abstract base and hands it to useInstance.
 */
package norvora.casepcr.entity.fact;

import norvora.casepcr.entity.base.CREOLECasePCRData;
import norvora.util.internal.ProcessFactory;

/**
 * A Factory for CREOLECasePCRData.
 *
 */
public final class CREOLECasePCRDataFactory extends
  CREOLECasePCRData {
  
  /**
   * Private constructor for factory.
   */
  private CREOLECasePCRDataFactory() {
    // cannot instantiate directly
  }
  
  /**
   * Returns an instance of CREOLECasePCRData
   */
  public static norvora.casepcr.entity.intf.CREOLECasePCRData
    newInstance() {
    
    norvora.casepcr.entity.intf.CREOLECasePCRData result = (norvora.casepcr.entity.intf.CREOLECasePCRData) ProcessFactory
      .getInstance(norvora.casepcr.entity.intf.CREOLECasePCRData.class);
    if (result == null) {
      // The private constructor makes this the only place an instance is created.
      result = (norvora.casepcr.entity.intf.CREOLECasePCRData) ProcessFactory
        .useInstance(new CREOLECasePCRDataFactory());
    }
    
    return result;
  }
}
