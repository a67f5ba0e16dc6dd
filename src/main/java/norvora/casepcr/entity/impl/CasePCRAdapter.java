/*
 * Adapts the CasePCR entity to the EntityAdapter contract, keyed by casePCRID, and adds lookups by
 * case. Each method gets the lazily created entity, fills a new key struct from its arguments and
 * forwards the call. An AppRuntimeException is rethrown unchanged, and other exceptions are
 * wrapped in one. Read, insert and both modify paths reach the entity, while remove throws
 * UnimplementedException.
 */
package norvora.casepcr.entity.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.fact.CasePCRFactory;
import norvora.casepcr.entity.intf.CasePCR;
import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.entity.struct.CasePCRKey;
import norvora.casepcr.entity.struct.CasePCRKeyStruct;
import norvora.casepcr.entity.struct.ReadByCaseIDAndStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class CasePCRAdapter implements EntityAdapter<Long, CasePCRDtls> {

  /**
   * Creates the entity through the factory only on the first call, then hands back the cached
   * instance every time after that.
   */
  private CasePCR getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = CasePCRFactory.newInstance();
    }
    return _wrappedEntity;
  }

  public static final int kMaxLength_casePCRStatus = 10;

  public static final int kMaxLength_assessedByUserName = 64;

  /** Wrapped delegator entity */
  private CasePCR _wrappedEntity;

  @Override
  public int getVersionNo(CasePCRDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<CasePCRDtls> getDtlsClass() {
    return CasePCRDtls.class;
  }

  @Override
  public Long getKey(CasePCRDtls dtls) {
    return dtls.casePCRID;
  }

  @Override
  public CasePCRDtls newDetails() {
    return new CasePCRDtls();
  }

  @Override
  public CasePCRDtls read(Long id, boolean forUpdate) {
    CasePCRKey key = new CasePCRKey();
    key.casePCRID = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(CasePCRDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(CasePCRDtls dtls) {
    // The key comes from dtls itself, so dtls.casePCRID must already name the stored row before
    // this is called.
    CasePCRKey key = new CasePCRKey();
    key.casePCRID = dtls.casePCRID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(CasePCRDtls dtls, int versionNo) {
    // No version comparison is made here. The expected version only travels inside dtls into the
    // same modify call that modifyNoLock makes.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

  /**
   * Fills the key with both caseID and casePCRStatus. The RecordNotFoundException catch sits ahead
   * of the broader catches, so a miss becomes null instead of being wrapped in an
   * AppRuntimeException.
   */
  public CasePCRDtls readLatestByCaseIDAndStatus(Long caseID,
    String casePCRStatus) throws MultipleRecordException {
    ReadByCaseIDAndStatusKey key = new ReadByCaseIDAndStatusKey();
    key.caseID = caseID;
    key.casePCRStatus = casePCRStatus;
    try {
      return getWrappedEntity().readLatestByCaseIDAndStatus(key);
    } catch (RecordNotFoundException e) {
      // no matching record yields null rather than an error
      return null;
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns all records for caseID as an array, taken from the items of the result's dtls list.
   */
  public CasePCRDtls[] searchByCaseID(Long caseID) {
    CasePCRKeyStruct key = new CasePCRKeyStruct();
    key.caseID = caseID;
    try {
      return getWrappedEntity().searchByCaseID(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Overload that gives the same caseID search to rmop rather than building an array, so it
   * returns nothing itself.
   */
  public void searchByCaseID(final ReadmultiOperation<CasePCRDtls> rmop,
    Long caseID) {
    CasePCRKeyStruct key = new CasePCRKeyStruct();
    key.caseID = caseID;
    try {
      getWrappedEntity().searchByCaseID(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
