package norvora.casepcr.entity.intf;

import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.casepcr.entity.struct.PCRConfigurationDtlsList;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.SearchByRecordAndConfigurationStatusKey;
import norvora.casepcr.entity.struct.SearchPublishedByCaseConfigurationAndTypeKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The entity stores PCR configuration data.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface PCRConfiguration {

  /**
   * Performs an insert
   */

  public void insert(PCRConfigurationDtls dtls) throws AppException,
    InformationalException;

  /**
   * modifies the specified record
   */

  public void modify(PCRConfigurationKey key, PCRConfigurationDtls dtls)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRConfigurationDtls read(PCRConfigurationKey key)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRConfigurationDtls read(PCRConfigurationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRConfigurationDtls read(NotFoundIndicator notFound,
    PCRConfigurationKey key) throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRConfigurationDtls read(NotFoundIndicator notFound,
    PCRConfigurationKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * Performs a search by record status and configuration status.
   *
   * @param key - The {@link SearchByRecordAndConfigurationStatusKey} containing
   * the search criteria.
   *
   * @return The {@link PCRConfigurationDtlsList} of {@link PCRConfigurationDtls}
   * found by the search on the supplied data.
   */

  public PCRConfigurationDtlsList searchByRecordAndConfigurationStatus(
    SearchByRecordAndConfigurationStatusKey key) throws AppException,
    InformationalException;

  /**
   * Performs a search by record status and configuration status.
   *
   * @param key - The {@link SearchByRecordAndConfigurationStatusKey} containing
   * the search criteria.
   * @param readmultiOperation - The operation applied to each record found.
   */
  public void searchByRecordAndConfigurationStatus(
    SearchByRecordAndConfigurationStatusKey key,
    ReadmultiOperation<PCRConfigurationDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Searches published configurations by case configuration and type.
   *
   * @param key - The {@link SearchPublishedByCaseConfigurationAndTypeKey}
   * containing the search criteria.
   *
   * @return The {@link PCRConfigurationDtlsList} of {@link PCRConfigurationDtls}
   * found by the search on the supplied data.
   */
  public PCRConfigurationDtlsList searchPublishedByCaseConfigurationAndType(
    SearchPublishedByCaseConfigurationAndTypeKey key)
    throws AppException, InformationalException;

  /**
   * Searches published configurations by case configuration and type.
   *
   * @param key - The {@link SearchPublishedByCaseConfigurationAndTypeKey}
   * containing the search criteria.
   * @param readmultiOperation - The operation applied to each record found.
   */
  public void searchPublishedByCaseConfigurationAndType(
    SearchPublishedByCaseConfigurationAndTypeKey key,
    ReadmultiOperation<PCRConfigurationDtls> readmultiOperation)
    throws AppException, InformationalException;

}
