package norvora.casepcr.entity.intf;

import norvora.casepcr.entity.struct.CREOLECasePCRDataDtls;
import norvora.casepcr.entity.struct.CREOLECasePCRDataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity to store the CREOLE data used while running the PCR.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CREOLECasePCRData {

  /**
   * Performs a simple read
   */

  public CREOLECasePCRDataDtls read(CREOLECasePCRDataKey key)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public CREOLECasePCRDataDtls read(CREOLECasePCRDataKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public CREOLECasePCRDataDtls read(NotFoundIndicator notFound,
    CREOLECasePCRDataKey key) throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public CREOLECasePCRDataDtls read(NotFoundIndicator notFound,
    CREOLECasePCRDataKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * Performs an insert
   */

  public void insert(CREOLECasePCRDataDtls dtls) throws AppException,
    InformationalException;

}
