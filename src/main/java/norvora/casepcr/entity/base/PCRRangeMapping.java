/*
 * Gives the abstract base for the PCRRangeMapping entity, carrying out insert, modify, read,
 * remove and two keyed multi-record searches by handing each to a DataAccess object. Each
 * operation has its own static DataAccess, built once when the class loads from a DatabaseMetaData
 * that names the result class, the argument classes, the operation and an audit flag read from
 * configuration. The public methods only choose what to pass to execute: a NotFoundIndicator or
 * null, the update flag, and for searches either the caller's ReadmultiOperation or a
 * StandardReadmultiOperation given a new list.
 */
package norvora.casepcr.entity.base;

import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingDtlsList;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.entity.struct.SearchByConfigurationKey;
import norvora.casepcr.entity.struct.SearchByTypeAndConfigurationKey;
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
 * Declared abstract, so instances come from a concrete subclass such as PCRRangeMappingFactory,
 * which inherits every method here without overriding any.
 */
public abstract class PCRRangeMapping implements
  norvora.casepcr.entity.intf.PCRRangeMapping {
  /**
   * Insert metadata has no result class, takes the details as its only argument and also names the
   * pcrRangeMappingID field; because the field is static final, the audit property is read once at
   * class load, and later configuration changes are not seen until the class is loaded again.
   */
  private static final DataAccess insert$da
    = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, PCRRangeMappingDtls.class,
    DataAccess.kNoArg2Class, "insert", "PCRRangeMapping", "insert",
    Configuration
      .getBooleanProperty(
        "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.insert",
        false), null, true, "pcrRangeMappingID", "PCRRNGMAP",
    false));
  
  /**
   * Inserts an instance of PCRRangeMapping entity
   * 
   */
  @Override
  public void insert(PCRRangeMappingDtls details)
    throws AppException, InformationalException {
    
    // Null goes in the first slot, where the read overloads can pass a NotFoundIndicator.
    insert$da.execute(null, details);
    
  }
  
  /**
   * Modify metadata declares PCRRangeMappingDtls both as the result class and as the second
   * argument class, with the key as the first argument.
   */
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      PCRRangeMappingDtls.class, PCRRangeMappingKey.class,
      PCRRangeMappingDtls.class, "modify", "PCRRangeMapping", "modify",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.modify",
          false), null, true, false));
  
  /**
   * Modifies an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public void modify(PCRRangeMappingKey key, PCRRangeMappingDtls details)
    throws AppException, InformationalException {
    
    // Key comes before details, matching the argument order declared in modify$da.
    modify$da.execute(null, key, details);
    
  }
  
  /**
   * One metadata object serves all four read overloads; they differ only in the indicator and the
   * update flag they pass to execute.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      PCRRangeMappingDtls.class, PCRRangeMappingKey.class,
      DataAccess.kNoArg2Class, "read", "PCRRangeMapping", "read",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.read",
          false), null, false));
  
  /**
   * Reads an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public PCRRangeMappingDtls read(PCRRangeMappingKey key,
    boolean forUpdate) throws AppException, InformationalException {
    PCRRangeMappingDtls result;
    
    // execute returns a general value that is cast here; a null passes through the cast unchanged,
    // while any other type would raise ClassCastException.
    result = (PCRRangeMappingDtls) read$da.execute(null, key, forUpdate);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public PCRRangeMappingDtls read(NotFoundIndicator nfIndicator,
    PCRRangeMappingKey key, boolean forUpdate) throws AppException,
    InformationalException {
    PCRRangeMappingDtls result;
    
    // Forwards the caller's NotFoundIndicator in place of null, the only difference from the
    // overload above.
    result = (PCRRangeMappingDtls) read$da.execute(nfIndicator, key,
      forUpdate);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public PCRRangeMappingDtls read(PCRRangeMappingKey key)
    throws AppException, InformationalException {
    PCRRangeMappingDtls result;
    
    // Fixes forUpdate to false, so this overload always reads without the update flag.
    result = (PCRRangeMappingDtls) read$da.execute(null, key, false);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public PCRRangeMappingDtls read(NotFoundIndicator nfIndicator,
    PCRRangeMappingKey key) throws AppException, InformationalException {
    PCRRangeMappingDtls result;
    
    // Combines the caller's indicator with forUpdate fixed to false.
    result = (PCRRangeMappingDtls) read$da.execute(nfIndicator, key,
      false);
    
    return (result);
  }
  
  /**
   * Remove takes only the key and declares no result class.
   */
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, PCRRangeMappingKey.class,
      DataAccess.kNoArg2Class, "remove", "PCRRangeMapping", "remove",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.remove",
          false), null, false));
  
  /**
   * Removes an instance of PCRRangeMapping entity.
   * 
   */
  @Override
  public void remove(PCRRangeMappingKey key) throws AppException,
    InformationalException {
    
    remove$da.execute(null, key);
    
  }
  
  /**
   * Search metadata uses the readmulti kind and passes DataAccess.kNoOrderClause and
   * DataAccess.kNoWhereClause, so this class adds no order or where clause of its own.
   */
  private static final DataAccess searchByTypeAndConfiguration$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      PCRRangeMappingDtls.class,
      SearchByTypeAndConfigurationKey.class, DataAccess.kNoArg2Class,
      "readmulti", "PCRRangeMapping", "searchByTypeAndConfiguration",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.searchByTypeAndConfiguration",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));
  
  /**
   * Performs a multi-read operation on entity.
   * 
   */
  @Override
  public void searchByTypeAndConfiguration(
    SearchByTypeAndConfigurationKey key,
    ReadmultiOperation<PCRRangeMappingDtls> rmop) throws AppException,
    InformationalException {
    
    // Rows go to the caller's ReadmultiOperation; the trailing false is the same one the list
    // variant passes.
    searchByTypeAndConfiguration$da.execute(null, key, rmop, false);
    
  }
  
  /**
   * Performs a multi-read operation on entity.
   * 
   */
  @Override
  public PCRRangeMappingDtlsList searchByTypeAndConfiguration(
    SearchByTypeAndConfigurationKey key) throws AppException,
    InformationalException {
    // A new list on every call, so results from separate calls never share storage.
    PCRRangeMappingDtlsList result = new PCRRangeMappingDtlsList();
    
    // The StandardReadmultiOperation is given the value of Configuration.getReadMultiMax() and
    // result.dtls, so what it collects lands in the list returned below.
    searchByTypeAndConfiguration$da.execute(
      null,
      key,
      new StandardReadmultiOperation<PCRRangeMappingDtls>(Configuration
        .getReadMultiMax(), result.dtls, false), false);
    
    return (result);
  }
  
  /**
   * Same shape as the search above, but keyed by SearchByConfigurationKey alone.
   */
  private static final DataAccess searchByConfiguration$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      PCRRangeMappingDtls.class, SearchByConfigurationKey.class,
      DataAccess.kNoArg2Class, "readmulti", "PCRRangeMapping",
      "searchByConfiguration",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRRangeMapping.searchByConfiguration",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));
  
  /**
   * Performs a multi-read operation on entity.
   * 
   */
  @Override
  public void searchByConfiguration(SearchByConfigurationKey key,
    ReadmultiOperation<PCRRangeMappingDtls> rmop) throws AppException,
    InformationalException {
    
    searchByConfiguration$da.execute(null, key, rmop, false);
    
  }
  
  /**
   * Performs a multi-read operation on entity.
   * 
   */
  @Override
  public PCRRangeMappingDtlsList searchByConfiguration(
    SearchByConfigurationKey key) throws AppException,
    InformationalException {
    PCRRangeMappingDtlsList result = new PCRRangeMappingDtlsList();
    
    // Builds the operation the same way as searchByTypeAndConfiguration, with the read-multi
    // maximum and this call's result.dtls.
    searchByConfiguration$da.execute(null, key,
      new StandardReadmultiOperation<PCRRangeMappingDtls>(Configuration
        .getReadMultiMax(), result.dtls, false), false);
    
    return (result);
  }
}
