/*
 * Adapts the PCRConfiguration entity to the EntityAdapter contract, keyed by pcrConfigurationID,
 * and exposes two searches that match on several fields. Each search comes as a pair: one form
 * returns a PCRConfigurationDtls array, and the other passes a ReadmultiOperation through to the
 * entity. Every call fills a fresh key struct, so the singleton keeps no state between calls other
 * than the cached entity. Read, insert and both modify paths reach the entity, and remove throws
 * UnimplementedException.
 */
package norvora.casepcr.entity.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.fact.PCRConfigurationFactory;
import norvora.casepcr.entity.intf.PCRConfiguration;
import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.SearchByRecordAndConfigurationStatusKey;
import norvora.casepcr.entity.struct.SearchPublishedByCaseConfigurationAndTypeKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class PCRConfigurationAdapter
  implements EntityAdapter<Long, PCRConfigurationDtls> {

  /**
   * Creates the entity through its factory on the first call and returns that same instance on
   * every later call.
   */
  private PCRConfiguration getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = PCRConfigurationFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Length limits for the string fields of PCRConfigurationDtls. No method in this class checks
   * them before insert or modify.
   */
  public static final int kMaxLength_pcrConfigurationStatus = 10;

  public static final int kMaxLength_ruleSetName = 250;

  public static final int kMaxLength_caseType = 10;

  public static final int kMaxLength_createdBy = 64;

  public static final int kMaxLength_name = 250;

  public static final int kMaxLength_recordStatus = 10;

  public static final int kMaxLength_pcrRunPoints = 500;

  public static final int kMaxLength_workflow = 254;

  /** Wrapped delegator entity */
  private PCRConfiguration _wrappedEntity;

  @Override
  public int getVersionNo(PCRConfigurationDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<PCRConfigurationDtls> getDtlsClass() {
    return PCRConfigurationDtls.class;
  }

  @Override
  public Long getKey(PCRConfigurationDtls dtls) {
    return dtls.pcrConfigurationID;
  }

  @Override
  public PCRConfigurationDtls newDetails() {
    return new PCRConfigurationDtls();
  }

  @Override
  public PCRConfigurationDtls read(Long id, boolean forUpdate) {
    PCRConfigurationKey key = new PCRConfigurationKey();
    key.pcrConfigurationID = id;
    // An AppRuntimeException passes through untouched. Any other exception is wrapped in one, so
    // callers only handle unchecked failures.
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(PCRConfigurationDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(PCRConfigurationDtls dtls) {
    // The key is copied from dtls.pcrConfigurationID, so that field must already identify the row
    // to change.
    PCRConfigurationKey key = new PCRConfigurationKey();
    key.pcrConfigurationID = dtls.pcrConfigurationID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(PCRConfigurationDtls dtls,
    int versionNo) {
    // The version number is stored in dtls and then goes along through modifyNoLock. No check
    // against the stored version is made in this class.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    throw new UnimplementedException();
  }

  /**
   * Both status strings are copied into the key unchanged, null included, and the entity's search
   * matches on them together.
   */
  public PCRConfigurationDtls[] searchByRecordAndConfigurationStatus(
    String pcrConfigurationStatus, String recordStatus) {
    SearchByRecordAndConfigurationStatusKey key = new SearchByRecordAndConfigurationStatusKey();
    key.pcrConfigurationStatus = pcrConfigurationStatus;
    key.recordStatus = recordStatus;
    try {
      return getWrappedEntity().searchByRecordAndConfigurationStatus(key).dtls
        .items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same search as the array form, but the entity gives the results to rmop and nothing is
   * returned here.
   */
  public void searchByRecordAndConfigurationStatus(
    final ReadmultiOperation<PCRConfigurationDtls> rmop,
    String pcrConfigurationStatus, String recordStatus) {
    SearchByRecordAndConfigurationStatusKey key = new SearchByRecordAndConfigurationStatusKey();
    key.pcrConfigurationStatus = pcrConfigurationStatus;
    key.recordStatus = recordStatus;
    try {
      getWrappedEntity().searchByRecordAndConfigurationStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Matches case configuration, case type and configuration status together. The status to match
   * is whatever the caller passes, because none is fixed here.
   */
  public PCRConfigurationDtls[] searchPublishedByCaseConfigurationAndType(
    Long caseConfigurationID, String caseType, String pcrConfigurationStatus) {
    SearchPublishedByCaseConfigurationAndTypeKey key = new SearchPublishedByCaseConfigurationAndTypeKey();
    key.caseConfigurationID = caseConfigurationID;
    key.caseType = caseType;
    key.pcrConfigurationStatus = pcrConfigurationStatus;
    try {
      return getWrappedEntity().searchPublishedByCaseConfigurationAndType(key).dtls
        .items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback overload of the three-field search. It builds the same key and gives the results to
   * rmop instead of returning an array.
   */
  public void searchPublishedByCaseConfigurationAndType(
    final ReadmultiOperation<PCRConfigurationDtls> rmop,
    Long caseConfigurationID, String caseType, String pcrConfigurationStatus) {
    SearchPublishedByCaseConfigurationAndTypeKey key = new SearchPublishedByCaseConfigurationAndTypeKey();
    key.caseConfigurationID = caseConfigurationID;
    key.caseType = caseType;
    key.pcrConfigurationStatus = pcrConfigurationStatus;
    try {
      getWrappedEntity().searchPublishedByCaseConfigurationAndType(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
