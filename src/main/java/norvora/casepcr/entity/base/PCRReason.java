/*
 * Gives the abstract base for the PCRReason entity, offering only insert and four read overloads,
 * each handed to a static DataAccess built once at class load from a DatabaseMetaData. The read
 * overloads share read$da and differ only in whether they forward a NotFoundIndicator or null and
 * whether forUpdate comes from the caller or is fixed to false.
 */
package norvora.casepcr.entity.base;

import norvora.casepcr.entity.struct.PCRReasonDtls;
import norvora.casepcr.entity.struct.PCRReasonKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class PCRReason implements
  norvora.casepcr.entity.intf.PCRReason {
  /**
   * Insert metadata names the pcrReasonID field; this class defines no modify or remove.
   */
  private static final DataAccess insert$da
    = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, PCRReasonDtls.class,
    DataAccess.kNoArg2Class, "insert", "PCRReason", "insert",
    Configuration
      .getBooleanProperty(
        "norvora.audit.audittrail.norvora.casepcr.entity.PCRReason.insert",
        false), null, true, "pcrReasonID", "", false));
  
  /**
   * Inserts an instance of PCRReason entity.
   * 
   */
  @Override
  public void insert(PCRReasonDtls details) throws AppException,
    InformationalException {
    
    insert$da.execute(null, details);
    
  }
  
  /**
   * Reads take their audit flag from their own configuration key, separate from the insert key.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      PCRReasonDtls.class, PCRReasonKey.class,
      DataAccess.kNoArg2Class, "read", "PCRReason", "read",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.casepcr.entity.PCRReason.read",
          false), null, false));
  
  /**
   * Reads an instance of PCRReason entity.
   * 
   */
  @Override
  public PCRReasonDtls read(PCRReasonKey key, boolean forUpdate)
    throws AppException, InformationalException {
    PCRReasonDtls result;
    
    // A null result passes through the cast; any other type would raise ClassCastException.
    result = (PCRReasonDtls) read$da.execute(null, key, forUpdate);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRReason entity.
   * 
   */
  @Override
  public PCRReasonDtls read(NotFoundIndicator nfIndicator,
    PCRReasonKey key, boolean forUpdate) throws AppException,
    InformationalException {
    PCRReasonDtls result;
    
    // Forwards the caller's indicator where the overload above passes null.
    result = (PCRReasonDtls) read$da.execute(nfIndicator, key, forUpdate);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRReason entity.
   * 
   */
  @Override
  public PCRReasonDtls read(PCRReasonKey key) throws AppException,
    InformationalException {
    PCRReasonDtls result;
    
    // forUpdate is fixed to false.
    result = (PCRReasonDtls) read$da.execute(null, key, false);
    
    return (result);
  }
  
  /**
   * Reads an instance of PCRReason entity.
   * 
   */
  @Override
  public PCRReasonDtls read(NotFoundIndicator nfIndicator,
    PCRReasonKey key) throws AppException, InformationalException {
    PCRReasonDtls result;
    
    result = (PCRReasonDtls) read$da.execute(nfIndicator, key, false);
    
    return (result);
  }
}
