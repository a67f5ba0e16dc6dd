package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

/**
 * Stores the CREOLE development data.
 * 
 */
@ImplementedBy(CREOLECasePCRDataImpl.class)
public interface CREOLECasePCRData extends StandardEntity, Insertable {

  /**
   * Returns the CREOLE document representing the Case PCR in its
   * point of time (snapshot).
   * 
   * @return The CREOLE document representing the Case PCR in its
   * point of time (snapshot).
   * 
   */
  public byte[] getCREOLECasePCRData();

  /**
   * 
   * @param creoleCasePCRData
   *         The CREOLE data snapshot
   */
  public void setCREOLECasePCRData(final byte[] creoleCasePCRData);

}
