/*
 * Adapts the PCRRangeMapping entity to the EntityAdapter contract, keyed by pcrRangeMappingID. It
 * also adds searches by configuration alone or by type plus configuration. All EntityAdapter
 * operations reach the lazily created entity, remove included. Each search comes as an array form
 * and a ReadmultiOperation form that build the same key struct.
 */
package norvora.casepcr.entity.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.fact.PCRRangeMappingFactory;
import norvora.casepcr.entity.intf.PCRRangeMapping;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.entity.struct.SearchByConfigurationKey;
import norvora.casepcr.entity.struct.SearchByTypeAndConfigurationKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class PCRRangeMappingAdapter
  implements EntityAdapter<Long, PCRRangeMappingDtls> {

  /**
   * Builds the entity through its factory on the first call and reuses that cached instance after
   * that.
   */
  private PCRRangeMapping getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = PCRRangeMappingFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Length limits for classification and type. This class never checks them itself.
   */
  public static final int kMaxLength_classification = 10;

  public static final int kMaxLength_type = 10;

  /** Wrapped delegator entity */
  private PCRRangeMapping _wrappedEntity;

  @Override
  public int getVersionNo(PCRRangeMappingDtls dtls) {
    return dtls.versionNo;
  }

  @Override
  public Class<PCRRangeMappingDtls> getDtlsClass() {
    return PCRRangeMappingDtls.class;
  }

  @Override
  public Long getKey(PCRRangeMappingDtls dtls) {
    return dtls.pcrRangeMappingID;
  }

  @Override
  public PCRRangeMappingDtls newDetails() {
    return new PCRRangeMappingDtls();
  }

  @Override
  public PCRRangeMappingDtls read(Long id, boolean forUpdate) {
    PCRRangeMappingKey key = new PCRRangeMappingKey();
    key.pcrRangeMappingID = id;
    try {
      // An AppRuntimeException is rethrown unchanged, and every other exception is wrapped in one,
      // so callers see only unchecked errors.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(PCRRangeMappingDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(PCRRangeMappingDtls dtls) {
    // The key comes from dtls, so dtls.pcrRangeMappingID must hold the ID of the row being
    // changed.
    PCRRangeMappingKey key = new PCRRangeMappingKey();
    key.pcrRangeMappingID = dtls.pcrRangeMappingID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(PCRRangeMappingDtls dtls,
    int versionNo) {
    // The caller's version goes into dtls before the plain modify runs. No comparison happens in
    // this method.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(Long id) {
    // Deletes by ID through a fresh key, with the same exception handling as the other calls.
    PCRRangeMappingKey key = new PCRRangeMappingKey();
    key.pcrRangeMappingID = id;
    try {
      getWrappedEntity().remove(key);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Both type and pcrConfigurationID go into the key, so only mappings of that type under that
   * configuration are returned, as an array.
   */
  public PCRRangeMappingDtls[] searchByTypeAndConfiguration(String type,
    Long pcrConfigurationID) {
    SearchByTypeAndConfigurationKey key = new SearchByTypeAndConfigurationKey();
    key.type = type;
    key.pcrConfigurationID = pcrConfigurationID;
    try {
      return getWrappedEntity().searchByTypeAndConfiguration(key).dtls
        .items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same type-and-configuration search, with the results handed to rmop instead of returned.
   */
  public void searchByTypeAndConfiguration(
    final ReadmultiOperation<PCRRangeMappingDtls> rmop, String type,
    Long pcrConfigurationID) {
    SearchByTypeAndConfigurationKey key = new SearchByTypeAndConfigurationKey();
    key.type = type;
    key.pcrConfigurationID = pcrConfigurationID;
    try {
      getWrappedEntity().searchByTypeAndConfiguration(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Only pcrConfigurationID is set, so mappings of every type under that configuration come back.
   */
  public PCRRangeMappingDtls[] searchByConfiguration(
    Long pcrConfigurationID) {
    SearchByConfigurationKey key = new SearchByConfigurationKey();
    key.pcrConfigurationID = pcrConfigurationID;
    try {
      return getWrappedEntity().searchByConfiguration(key).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of the configuration-only search. The results go to rmop and nothing is
   * returned.
   */
  public void searchByConfiguration(
    final ReadmultiOperation<PCRRangeMappingDtls> rmop,
    Long pcrConfigurationID) {
    SearchByConfigurationKey key = new SearchByConfigurationKey();
    key.pcrConfigurationID = pcrConfigurationID;
    try {
      getWrappedEntity().searchByConfiguration(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
