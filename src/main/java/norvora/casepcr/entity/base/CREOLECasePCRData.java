/*
 * Reads and inserts CREOLECasePCRData rows through two static DataAccess objects, each built once
 * when the class is initialized. Each of the four read overloads calls the same read$da. An
 * overload without a NotFoundIndicator passes null in its place, and one without a forUpdate flag
 * passes false. insert passes the caller's details straight to insert$da and returns nothing, so
 * any failure can only surface as one of the declared exceptions.
 */
package norvora.casepcr.entity.base;

import norvora.casepcr.entity.struct.CREOLECasePCRDataDtls;
import norvora.casepcr.entity.struct.CREOLECasePCRDataKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The entity to hold CREOLE determination for pcr.
 */
public abstract class CREOLECasePCRData implements
  norvora.casepcr.entity.intf.CREOLECasePCRData {

  /**
   * Being static final, this is built once at class initialization, so the configuration property
   * is read at that moment only; changing it afterwards does not alter this object.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CREOLECasePCRDataDtls.class,
      CREOLECasePCRDataKey.class, DataAccess.kNoArg2Class, "read",
      "CREOLECasePCRData", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CREOLECasePCRData.read", false),
      null, false));

  @Override
  public CREOLECasePCRDataDtls read(CREOLECasePCRDataKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Passes the caller's forUpdate through unchanged and casts the untyped result of execute to
    // the details struct.
    final CREOLECasePCRDataDtls result = (CREOLECasePCRDataDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public CREOLECasePCRDataDtls read(NotFoundIndicator nfIndicator,
    CREOLECasePCRDataKey key, boolean forUpdate) throws AppException,
    InformationalException {
    final CREOLECasePCRDataDtls result = (CREOLECasePCRDataDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public CREOLECasePCRDataDtls read(CREOLECasePCRDataKey key)
    throws AppException, InformationalException {
    // With neither an indicator nor forUpdate given, this is the same call as the first overload
    // with null and false.
    final CREOLECasePCRDataDtls result = (CREOLECasePCRDataDtls) read$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public CREOLECasePCRDataDtls read(NotFoundIndicator nfIndicator,
    CREOLECasePCRDataKey key) throws AppException, InformationalException {
    final CREOLECasePCRDataDtls result = (CREOLECasePCRDataDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * Unlike read$da, this metadata has no result class and adds true, the creoleCasePCRDataID
   * column name, an empty string and false.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      CREOLECasePCRDataDtls.class, DataAccess.kNoArg2Class, "insert",
      "CREOLECasePCRData", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CREOLECasePCRData.insert", false),
      null, true, "creoleCasePCRDataID", "", false));

  @Override
  public void insert(CREOLECasePCRDataDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

}
