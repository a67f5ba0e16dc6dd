/*
 * Adapts the CREOLECasePCRData entity to the EntityAdapter contract, keyed by a Long ID. Reads and
 * inserts go to the entity, which is created on first use. modifyNoLock and remove throw
 * UnimplementedException, so the optimistic-lock modify ends in that same exception.
 */
package norvora.casepcr.entity.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.fact.CREOLECasePCRDataFactory;
import norvora.casepcr.entity.intf.CREOLECasePCRData;
import norvora.casepcr.entity.struct.CREOLECasePCRDataDtls;
import norvora.casepcr.entity.struct.CREOLECasePCRDataKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class CREOLECasePCRDataAdapter
  implements
    EntityAdapter<Long, CREOLECasePCRDataDtls> {

  /**
   * Builds the entity through its factory on the first call and reuses that instance afterwards,
   * so nothing is built until an operation needs it.
   */
  private CREOLECasePCRData getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = CREOLECasePCRDataFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Length limit for creoleSnapshotData. Nothing in this class checks it.
   */
  public static final int kMaxLength_creoleSnapshotData = 1000000;

  /** Wrapped delegator entity */
  private CREOLECasePCRData _wrappedEntity;

  @Override
  public int getVersionNo(CREOLECasePCRDataDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<CREOLECasePCRDataDtls> getDtlsClass() {
    return CREOLECasePCRDataDtls.class;
  }

  @Override
  public Long getKey(CREOLECasePCRDataDtls dtls) {
    return dtls.creoleCasePCRDataID;
  }

  @Override
  public CREOLECasePCRDataDtls newDetails() {
    return new CREOLECasePCRDataDtls();
  }

  @Override
  public CREOLECasePCRDataDtls read(Long id, boolean forUpdate) {
    CREOLECasePCRDataKey key = new CREOLECasePCRDataKey();
    key.creoleCasePCRDataID = id;
    // An AppRuntimeException is rethrown as it is, so it is not wrapped twice. Any other
    // exception, checked ones included, is wrapped in one, so callers see only unchecked failures.
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(CREOLECasePCRDataDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(CREOLECasePCRDataDtls dtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(CREOLECasePCRDataDtls dtls,
    int versionNo) {
    // The caller's version number is written into dtls first, and then the call goes to
    // modifyNoLock, which throws UnimplementedException.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

}
