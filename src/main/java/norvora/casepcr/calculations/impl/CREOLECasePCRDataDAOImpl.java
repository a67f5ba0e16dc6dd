/*
 * Singleton DAO for the compressed CREOLE snapshot entity; it adds nothing to StandardDAOImpl,
 * whose operations such as newInstance and get all go through one static adapter shared by every
 * instance.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.impl.CREOLECasePCRDataAdapter;
import norvora.casepcr.entity.struct.CREOLECasePCRDataDtls;
import norvora.util.persistence.StandardDAOImpl;

/**
 * Provides standard implementation of the CREOLE data DAO.
 * 
 */
@Singleton
public class CREOLECasePCRDataDAOImpl
  extends StandardDAOImpl<CREOLECasePCRData, CREOLECasePCRDataDtls>
  implements CREOLECasePCRDataDAO {
  /**
   * Adapter.
   */
  private static final CREOLECasePCRDataAdapter kCREOLECasePCRDataAdapter =
    new CREOLECasePCRDataAdapter();

  /**
   * Constructor.
   */
  protected CREOLECasePCRDataDAOImpl() {

    // The static adapter is already built here, because class initialisation runs before any
    // constructor.
    super(kCREOLECasePCRDataAdapter, CREOLECasePCRData.class);
  }

}
