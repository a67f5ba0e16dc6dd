/*
 * Adapts the PCRReason entity to the EntityAdapter contract, keyed by pcrReasonID. Read and insert
 * forward to the lazily created entity and wrap any failure other than an AppRuntimeException.
 * modifyNoLock and remove throw UnimplementedException, and modifyWithOptimisticLock reaches that
 * exception after setting versionNo.
 */
package norvora.casepcr.entity.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.fact.PCRReasonFactory;
import norvora.casepcr.entity.intf.PCRReason;
import norvora.casepcr.entity.struct.PCRReasonDtls;
import norvora.casepcr.entity.struct.PCRReasonKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class PCRReasonAdapter
  implements EntityAdapter<Long, PCRReasonDtls> {

  /**
   * Creates the entity through the factory on the first call and returns the cached instance
   * afterwards.
   */
  private PCRReason getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = PCRReasonFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Length limits for the classification and reason fields. This class does not enforce them.
   */
  public static final int kMaxLength_priorityClassification = 10;

  public static final int kMaxLength_riskClassification = 10;

  public static final int kMaxLength_complexityClassification = 10;

  public static final int kMaxLength_priorityReason = 300;

  public static final int kMaxLength_riskReason = 300;

  public static final int kMaxLength_complexityReason = 300;

  /** Wrapped delegator entity */
  private PCRReason _wrappedEntity;

  @Override
  public int getVersionNo(PCRReasonDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<PCRReasonDtls> getDtlsClass() {
    return PCRReasonDtls.class;
  }

  @Override
  public Long getKey(PCRReasonDtls dtls) {
    return dtls.pcrReasonID;
  }

  @Override
  public PCRReasonDtls newDetails() {
    return new PCRReasonDtls();
  }

  @Override
  public PCRReasonDtls read(Long id, boolean forUpdate) {
    PCRReasonKey key = new PCRReasonKey();
    key.pcrReasonID = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(PCRReasonDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(PCRReasonDtls dtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(PCRReasonDtls dtls, int versionNo) {
    // dtls.versionNo is overwritten before the call. The change to dtls stays even though
    // modifyNoLock then throws UnimplementedException.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

}
