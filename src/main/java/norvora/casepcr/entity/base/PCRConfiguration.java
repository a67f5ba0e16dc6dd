/*
 * Gives the PCRConfiguration entity its insert, modify, keyed read and two searches, each backed
 * by one static DataAccess built once at class initialization. The read overloads all call
 * read$da. They differ only in passing the caller's NotFoundIndicator or null, and the caller's
 * forUpdate or false. Each search has a callback overload that takes the caller's row handler and
 * a list overload that collects rows into a new PCRConfigurationDtlsList. Both overloads of a
 * search share one DataAccess, so they run the same query with the same key.
 */
package norvora.casepcr.entity.base;

import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.casepcr.entity.struct.PCRConfigurationDtlsList;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.SearchByRecordAndConfigurationStatusKey;
import norvora.casepcr.entity.struct.SearchPublishedByCaseConfigurationAndTypeKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Configuration defines prioritization, complexity and risk rules using CREOLE
 * determination.
 */
public abstract class PCRConfiguration implements
  norvora.casepcr.entity.intf.PCRConfiguration {

  /**
   * Besides the pcrConfigurationID column name, this metadata passes PCRCONFIG where the CasePCR
   * and CREOLECasePCRData inserts pass an empty string.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      PCRConfigurationDtls.class, DataAccess.kNoArg2Class, "insert",
      "PCRConfiguration", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.PCRConfiguration.insert", false),
      null, true, "pcrConfigurationID", "PCRCONFIG", false));

  @Override
  public void insert(PCRConfigurationDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * The details struct is both the result class and the second argument class, matching modify's
   * key plus details call.
   */
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(PCRConfigurationDtls.class,
      PCRConfigurationKey.class, PCRConfigurationDtls.class, "modify",
      "PCRConfiguration", "modify",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.PCRConfiguration.modify", false),
      null, true, false));

  @Override
  public void modify(PCRConfigurationKey key, PCRConfigurationDtls details)
    throws AppException, InformationalException {
    // Takes neither a NotFoundIndicator nor a forUpdate flag; null is passed as the first
    // argument.
    modify$da.execute(null, key, details);
  }

  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(PCRConfigurationDtls.class,
      PCRConfigurationKey.class, DataAccess.kNoArg2Class, "read",
      "PCRConfiguration", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.PCRConfiguration.read", false),
      null, false));

  @Override
  public PCRConfigurationDtls read(PCRConfigurationKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The caller's forUpdate flag goes through unchanged, and a null indicator is passed.
    final PCRConfigurationDtls result = (PCRConfigurationDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public PCRConfigurationDtls read(NotFoundIndicator nfIndicator,
    PCRConfigurationKey key, boolean forUpdate) throws AppException,
    InformationalException {
    final PCRConfigurationDtls result = (PCRConfigurationDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public PCRConfigurationDtls read(PCRConfigurationKey key)
    throws AppException, InformationalException {
    // null for the indicator and false for forUpdate make this the plainest read.
    final PCRConfigurationDtls result = (PCRConfigurationDtls) read$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public PCRConfigurationDtls read(NotFoundIndicator nfIndicator,
    PCRConfigurationKey key) throws AppException, InformationalException {
    final PCRConfigurationDtls result = (PCRConfigurationDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * Passes kNoOrderClause where CasePCR.searchByCaseID names executionDateTime; both searches in
   * this class are built the same way apart from their key struct and name.
   */
  private static final DataAccess searchByRecordAndConfigurationStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(PCRConfigurationDtls.class,
      SearchByRecordAndConfigurationStatusKey.class, DataAccess.kNoArg2Class,
      "readmulti", "PCRConfiguration", "searchByRecordAndConfigurationStatus",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.PCRConfiguration.searchByRecordAndConfigurationStatus", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void searchByRecordAndConfigurationStatus(
    SearchByRecordAndConfigurationStatusKey key,
    ReadmultiOperation<PCRConfigurationDtls> rmop) throws AppException,
    InformationalException {
    // Rows go to the caller's handler rather than to a list; the last argument is false, as in
    // every search call in this class.
    searchByRecordAndConfigurationStatus$da.execute(null, key, rmop, false);
  }

  @Override
  public PCRConfigurationDtlsList searchByRecordAndConfigurationStatus(
    SearchByRecordAndConfigurationStatusKey key) throws AppException,
    InformationalException {
    // A fresh list is made for each call, so results never carry over between calls. Its dtls
    // collection is wrapped in a StandardReadmultiOperation given Configuration.getReadMultiMax().
    final PCRConfigurationDtlsList result = new PCRConfigurationDtlsList();
    searchByRecordAndConfigurationStatus$da
      .execute(
        null,
        key,
        (ReadmultiOperation) new StandardReadmultiOperation(
          Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /**
   * The key struct SearchPublishedByCaseConfigurationAndTypeKey holds the values this search
   * matches on, and the metadata otherwise mirrors the search above.
   */
  private static final DataAccess searchPublishedByCaseConfigurationAndType$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(PCRConfigurationDtls.class,
      SearchPublishedByCaseConfigurationAndTypeKey.class,
      DataAccess.kNoArg2Class, "readmulti", "PCRConfiguration",
      "searchPublishedByCaseConfigurationAndType",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.PCRConfiguration.searchPublishedByCaseConfigurationAndType", false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void searchPublishedByCaseConfigurationAndType(
    SearchPublishedByCaseConfigurationAndTypeKey key,
    ReadmultiOperation<PCRConfigurationDtls> rmop) throws AppException,
    InformationalException {
    // Shares the DataAccess with the list overload below, so both return the same rows for the
    // same key.
    searchPublishedByCaseConfigurationAndType$da
      .execute(null, key, rmop, false);
  }

  @Override
  public PCRConfigurationDtlsList searchPublishedByCaseConfigurationAndType(
    SearchPublishedByCaseConfigurationAndTypeKey key) throws AppException,
    InformationalException {
    // As in the other list search, the raw cast lets the StandardReadmultiOperation pass as the
    // handler. The filled list is returned even when no row matched.
    final PCRConfigurationDtlsList result = new PCRConfigurationDtlsList();
    searchPublishedByCaseConfigurationAndType$da
      .execute(
        null,
        key,
        (ReadmultiOperation) new StandardReadmultiOperation(
          Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

}
