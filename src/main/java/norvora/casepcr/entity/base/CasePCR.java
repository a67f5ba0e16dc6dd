/*
 * Gives the CasePCR entity its insert, keyed read, modify, search by case, and lookup of the
 * newest row for a case and status. Each operation owns one static DataAccess built at class
 * initialization, and an operation's overloads share it. The overloads differ only in whether the
 * caller supplies a NotFoundIndicator, a forUpdate flag or its own row handler. Only the
 * newest-row lookup carries its own SQL text; the other operations are described by metadata
 * alone.
 */
package norvora.casepcr.entity.base;

import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.entity.struct.CasePCRDtlsList;
import norvora.casepcr.entity.struct.CasePCRKey;
import norvora.casepcr.entity.struct.CasePCRKeyStruct;
import norvora.casepcr.entity.struct.ReadByCaseIDAndStatusKey;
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
 * The details for the prioritization, complexity and risk of a case.
 */
public abstract class CasePCR implements
  norvora.casepcr.entity.intf.CasePCR {

  /**
   * The metadata names casePCRID after true, next to an empty string, and has no result class
   * because insert returns nothing.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      CasePCRDtls.class, DataAccess.kNoArg2Class, "insert", "CasePCR",
      "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CasePCR.insert", false),
      null, true, "casePCRID", "", false));

  @Override
  public void insert(CasePCRDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CasePCRDtls.class, CasePCRKey.class,
      DataAccess.kNoArg2Class, "read", "CasePCR", "read", Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CasePCR.read", false),
      null, false));

  @Override
  public CasePCRDtls read(CasePCRKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // forUpdate comes from the caller here; the overloads at 270 and 278 pass false instead.
    final CasePCRDtls result = (CasePCRDtls) read$da.execute(null, key,
      forUpdate);
    return result;
  }

  @Override
  public CasePCRDtls read(NotFoundIndicator nfIndicator, CasePCRKey key,
    boolean forUpdate) throws AppException, InformationalException {
    final CasePCRDtls result = (CasePCRDtls) read$da.execute(nfIndicator,
      key, forUpdate);
    return result;
  }

  @Override
  public CasePCRDtls read(CasePCRKey key) throws AppException,
    InformationalException {
    // null takes the place of the indicator and false the place of forUpdate, so this is the
    // plainest form of the read.
    final CasePCRDtls result = (CasePCRDtls) read$da.execute(null, key,
      false);
    return result;
  }

  @Override
  public CasePCRDtls read(NotFoundIndicator nfIndicator, CasePCRKey key)
    throws AppException, InformationalException {
    final CasePCRDtls result = (CasePCRDtls) read$da.execute(nfIndicator,
      key, false);
    return result;
  }

  /**
   * The subquery takes MAX(executionDateTime) over every row of the case regardless of status, and
   * the outer query then also requires the given status. Example: if a case has a row at 10:00
   * with status A and one at 11:00 with status B, asking for status A matches nothing, because the
   * newest time is 11:00 and that row's status is B. The INTO list must keep the same column order
   * as the SELECT list.
   */
  private static final String readLatestByCaseIDAndStatus$SQLString = "SELECT"
    + "    casePCRID,"
    + "    creoleExecutionInd,"
    + "    pcrConfigurationID,"
    + "    executionDateTime,"
    + "    executionDate,"
    + "    creoleCasePCRDataID,"
    + "    pcrReasonID,"
    + "    casePCRStatus,"
    + "    caseID,"
    + "    assessedByUserName"
    + "  INTO"
    + "    :casePCRID,"
    + "    :creoleExecutionInd,"
    + "    :pcrConfigurationID,"
    + "    :executionDateTime,"
    + "    :executionDate,"
    + "    :creoleCasePCRDataID,"
    + "    :pcrReasonID,"
    + "    :casePCRStatus,"
    + "    :caseID,"
    + "    :assessedByUserName"
    + "   FROM"
    + "    CasePCR"
    + "  WHERE"
    + "   CasePCR.caseID = :caseID"
    + "   AND  CasePCR.casePCRStatus = :casePCRStatus"
    + "   AND   ("
    + "   executionDateTime = (SELECT MAX(executionDateTime)"
    + "          FROM CasePCR T2"
    + "         WHERE CasePCR.caseID = T2.caseID)"
    + "      ) ";

  /**
   * Unlike the other operations, this one is built with the SQL text above, the operation kind ns,
   * and a literal false where the others read a configuration property.
   */
  private static final DataAccess readLatestByCaseIDAndStatus$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CasePCRDtls.class,
      ReadByCaseIDAndStatusKey.class, DataAccess.kNoArg2Class, "ns",
      "CasePCR", "readLatestByCaseIDAndStatus", false,
      readLatestByCaseIDAndStatus$SQLString));

  @Override
  public CasePCRDtls readLatestByCaseIDAndStatus(
    final norvora.casepcr.entity.struct.ReadByCaseIDAndStatusKey key)
    throws AppException, InformationalException {
    // execute takes only the indicator and key here, with no forUpdate flag.
    final CasePCRDtls result = (CasePCRDtls) readLatestByCaseIDAndStatus$da
      .execute(null, key);
    return result;
  }

  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CasePCRDtls.class, CasePCRKey.class,
      CasePCRDtls.class, "modify", "CasePCR", "modify", Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CasePCR.modify", false),
      null, true, false));

  @Override
  public void modify(CasePCRKey key, CasePCRDtls details) throws AppException,
    InformationalException {
    modify$da.execute(null, key, details);
  }

  /**
   * executionDateTime sits in the argument slot where PCRConfiguration's searches pass
   * kNoOrderClause; kNoWhereClause follows it.
   */
  private static final DataAccess searchByCaseID$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(CasePCRDtls.class,
      CasePCRKeyStruct.class, DataAccess.kNoArg2Class, "readmulti",
      "CasePCR", "searchByCaseID", Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.casepcr.entity.CasePCR.searchByCaseID", false),
      "executionDateTime", DataAccess.kNoWhereClause));

  @Override
  public void searchByCaseID(CasePCRKeyStruct key,
    ReadmultiOperation<CasePCRDtls> rmop) throws AppException,
    InformationalException {
    // This overload lets the caller supply its own row handler; the list overload below builds a
    // standard one on the same DataAccess.
    searchByCaseID$da.execute(null, key, rmop, false);
  }

  @Override
  public CasePCRDtlsList searchByCaseID(CasePCRKeyStruct key)
    throws AppException, InformationalException {
    // Rows go into result.dtls through a StandardReadmultiOperation given
    // Configuration.getReadMultiMax(). The raw cast drops the generic type so the handler fits the
    // execute call.
    final CasePCRDtlsList result = new CasePCRDtlsList();
    searchByCaseID$da
      .execute(null, key, (ReadmultiOperation) new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

}
