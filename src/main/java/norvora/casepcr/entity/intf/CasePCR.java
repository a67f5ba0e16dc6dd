package norvora.casepcr.entity.intf;

import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.entity.struct.CasePCRDtlsList;
import norvora.casepcr.entity.struct.CasePCRKey;
import norvora.casepcr.entity.struct.CasePCRKeyStruct;
import norvora.casepcr.entity.struct.ReadByCaseIDAndStatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for Case PCR records, keyed by casePCRID and searchable by caseID. Read
 * overloads taking a NotFoundIndicator report a missing record through it; forUpdate requests the
 * record for update.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CasePCR {

  /**
   * Performs an insert
   */

  public void insert(CasePCRDtls dtls) throws AppException,
    InformationalException;

  /**
   * Performs a simple read
   */

  public CasePCRDtls read(CasePCRKey key) throws AppException,
    InformationalException;

  /**
   * Performs a simple read
   */

  public CasePCRDtls read(CasePCRKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public CasePCRDtls read(NotFoundIndicator notFound, CasePCRKey key)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public CasePCRDtls read(NotFoundIndicator notFound, CasePCRKey key,
    boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads the most recent Case PCR record of a case with a given status.
   *
   * @param key - The {@link ReadByCaseIDAndStatusKey} containing the case ID
   * and status.
   *
   * @return The {@link CasePCRDtls} of the retrieved data
   *
   * @throws AppException - If there is a runtime error
   * @throws InformationalException - If there is a defined validation error
   *
   */
  public CasePCRDtls readLatestByCaseIDAndStatus(
    ReadByCaseIDAndStatusKey key) throws AppException,
    InformationalException;

  /**
   * Performs a simple modify.
   *
   * @param key - The {@link CasePCRKey} of the instance to modify.
   * @param modifiedDtls - The {@link CasePCRDtls} containing the modifications.
   *
   * @throws AppException - If there is a runtime error.
   * @throws InformationalException - If there is a defined validation error.
   *
   */
  public void modify(CasePCRKey key, CasePCRDtls modifiedDtls)
    throws AppException, InformationalException;

  /**
   * Performs a search by case ID.
   *
   * @param key - The {@link CasePCRKeyStruct} containing the case ID on which
   * to search.
   *
   * @return The {@link CasePCRDtlsList} of {@link CasePCRDtls} found by
   * the search on the supplied identifier.
   */

  public CasePCRDtlsList searchByCaseID(CasePCRKeyStruct key)
    throws AppException, InformationalException;

  /**
   * Streaming form of searchByCaseID: each matching CasePCRDtls is passed to readmultiOperation
   * rather than gathered into a CasePCRDtlsList, so a case with many records need not be held in
   * memory at once.
   */
  public void searchByCaseID(CasePCRKeyStruct key,
    ReadmultiOperation<CasePCRDtls> readmultiOperation)
    throws AppException, InformationalException;

}
