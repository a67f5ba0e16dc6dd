/*
 * Declares the internal facade for administering configurations, their range mappings and run
 * point listings. Configuration methods exchange PCRConfigurationDetails, and keyed reads use
 * PCRConfigurationKey. Range mapping methods take PCRRangeMappingDtls for writes and
 * PCRRangeMappingKey for viewing and removal. Removal and publishing both take an ID together with
 * a versionNo. Every method declares AppException and InformationalException, and none of the
 * signatures imposes a call order.
 */
package norvora.casepcr.facade.intf;

import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.casepcr.entity.struct.PCRRangeMappingDtlsList;
import norvora.casepcr.entity.struct.PCRRangeMappingKey;
import norvora.casepcr.facade.struct.CancelPCRConfiguration;
import norvora.casepcr.facade.struct.CaseConfigurationAndType;
import norvora.casepcr.facade.struct.CaseTypeAndSubTypeDetailsList;
import norvora.casepcr.facade.struct.PCRConfigurationDetails;
import norvora.casepcr.facade.struct.PCRConfigurationDetailsList;
import norvora.casepcr.facade.struct.PCRConfigurationDetailsListRunpoints;
import norvora.casepcr.facade.struct.PCRRunPointDetailsList;
import norvora.casepcr.facade.struct.PublishPCRConfigurationKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface PCRAdmin {

  public void createPCRConfiguration(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException;

  public void modifyPCRConfiguration(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException;

  /**
   * Identifies the configuration by an ID plus a versionNo rather than by PCRConfigurationKey, the
   * same pair of fields that publishPCRConfiguration receives.
   */
  public void removePCRConfiguration(CancelPCRConfiguration cancelPCRConfiguration)
    throws AppException, InformationalException;

  public CaseTypeAndSubTypeDetailsList listCaseTypeAndSubType()
    throws AppException, InformationalException;

  public void createPCRRangeMapping(PCRRangeMappingDtls pcrRangeMappingDtls)
    throws AppException, InformationalException;

  public PCRRunPointDetailsList listPCRRunPoints()
    throws AppException, InformationalException;

  public PCRRangeMappingDtls viewPCRRangeMapping(PCRRangeMappingKey pcrRangeMappingKey)
    throws AppException, InformationalException;

  public void removePCRRangeMapping(PCRRangeMappingKey pcrRangeMappingKey)
    throws AppException, InformationalException;

  public PCRConfigurationDetails viewPCRConfiguration(PCRConfigurationKey pcrConfigurationKey)
    throws AppException, InformationalException;

  public void modifyPCRRangeMapping(PCRRangeMappingDtls pcrRangeMappingDtls)
    throws AppException, InformationalException;

  public PCRRangeMappingDtlsList listPCRRangeMapping(PCRConfigurationKey pcrConfigurationKey)
    throws AppException, InformationalException;

  public void publishPCRConfiguration(PublishPCRConfigurationKey publishPCRConfigurationKey)
    throws AppException, InformationalException;

  public PCRConfigurationDetailsList listPCRConfiguration()
    throws AppException, InformationalException;

  /**
   * Shares its parameter type with createPCRConfiguration, so nothing in the signature tells the
   * two apart.
   */
  public void createPCRConfiguration1(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException;

  /**
   * Likewise shares PCRConfigurationDetails with modifyPCRConfiguration.
   */
  public void modifyPCRConfiguration1(PCRConfigurationDetails pcrConfigurationDetails)
    throws AppException, InformationalException;

  /**
   * Filters by both a case configuration ID and a case type code, and returns the same list type
   * as listPCRConfiguration.
   */
  public PCRConfigurationDetailsList listByCaseConfigurationAndType(CaseConfigurationAndType caseConfigurationAndType)
    throws AppException, InformationalException;

  /**
   * Returns the configuration together with a PCRRunPointList of run point codes, whereas
   * viewPCRConfiguration returns PCRConfigurationDetails, whose run points are held as a single
   * display string.
   */
  public PCRConfigurationDetailsListRunpoints viewPCRConfigurationWithListOfRunPoints(PCRConfigurationKey pcrConfigurationKey)
    throws AppException, InformationalException;

}
