package norvora.casepcr.entity.intf;

import norvora.casepcr.entity.struct.PCRReasonDtls;
import norvora.casepcr.entity.struct.PCRReasonKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The Entity stores the reasons for running the PCR.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface PCRReason {

  /**
   * Performs an insert
   */

  public void insert(PCRReasonDtls dtls) throws AppException,
    InformationalException;

  /**
   * Performs a simple read
   */

  public PCRReasonDtls read(PCRReasonKey key) throws AppException,
    InformationalException;

  /**
   * Performs a simple read
   */

  public PCRReasonDtls read(PCRReasonKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRReasonDtls read(NotFoundIndicator notFound, PCRReasonKey key)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRReasonDtls read(NotFoundIndicator notFound, PCRReasonKey key,
    boolean forUpdate) throws AppException, InformationalException;
}
