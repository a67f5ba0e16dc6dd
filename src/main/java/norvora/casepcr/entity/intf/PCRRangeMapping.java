package norvora.casepcr.entity.intf;

import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingDtlsList;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.entity.struct.SearchByConfigurationKey;
import norvora.casepcr.entity.struct.SearchByTypeAndConfigurationKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for PCR range mappings. Unlike CasePCR it supports remove, and modify takes the
 * key apart from the new details. Each search has two forms: one returns a
 * PCRRangeMappingDtlsList, the other hands every record to a ReadmultiOperation.
 * searchByTypeAndConfiguration narrows searchByConfiguration by an added type criterion. The read
 * overloads differ only in whether a NotFoundIndicator reports a missing record and whether the
 * record is read for update.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface PCRRangeMapping {

  /**
   * Performs an insert
   */

  public void insert(PCRRangeMappingDtls dtls) throws AppException,
    InformationalException;

  /**
   * modifies the specified record
   */

  public void modify(PCRRangeMappingKey key, PCRRangeMappingDtls dtls)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRRangeMappingDtls read(PCRRangeMappingKey key)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRRangeMappingDtls read(PCRRangeMappingKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRRangeMappingDtls read(NotFoundIndicator notFound,
    PCRRangeMappingKey key) throws AppException, InformationalException;

  /**
   * Performs a simple read
   */

  public PCRRangeMappingDtls read(NotFoundIndicator notFound,
    PCRRangeMappingKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * Performs a simple remove.
   */

  public void remove(PCRRangeMappingKey key) throws AppException,
    InformationalException;

  /**
   * Searches for range mappings by type and configuration.
   *
   * @param key - structure containing the search criteria.
   *
   * @return The {@link PCRRangeMappingDtlsList} of {@link PCRRangeMappingDtls}
   * that have been found for the supplied criteria.
   */

  public PCRRangeMappingDtlsList searchByTypeAndConfiguration(
    SearchByTypeAndConfigurationKey key) throws AppException,
    InformationalException;

  /**
   * Searches for range mappings by type and configuration.
   *
   * @param key - structure containing the search criteria.
   * @param readmultiOperation - The operation applied to each record found.
   */

  public void searchByTypeAndConfiguration(
    SearchByTypeAndConfigurationKey key,
    ReadmultiOperation<PCRRangeMappingDtls> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Searches for range mappings by configuration.
   *
   * @param key - structure containing the search criteria.
   *
   * @return The {@link PCRRangeMappingDtlsList} of {@link PCRRangeMappingDtls}
   * that have been found for the supplied criteria.
   */

  public PCRRangeMappingDtlsList searchByConfiguration(
    SearchByConfigurationKey key) throws AppException,
    InformationalException;

  /**
   * Searches for range mappings by configuration.
   *
   * @param key - structure containing the search criteria.
   * @param readmultiOperation - The operation applied to each record found.
   */

  public void searchByConfiguration(SearchByConfigurationKey key,
    ReadmultiOperation<PCRRangeMappingDtls> readmultiOperation)
    throws AppException, InformationalException;
}
