package norvora.casepcr.bom.impl;

/**
 * Constant class for PCR entities.
 *
 */
public class PCRBusinessObjectConst {

  //Offset value for PCR business object type..
  public static final int kPCR_OffSet = 9;

  /**
   * Has the same value as kPCRBusinessObjectType, but PCRBOMImpl.getName returns the type
   * constant, not this one.
   */
  public static final String kPCRBusinessObjectName = "PCR";

  /**
   * Serves as both the BOM name and the business object type.
   */
  public static final String kPCRBusinessObjectType = "PCR";

  //Business object name for PCR Configuration Entity.
  public static final String kPCRConfigurationBusinessObjectName = "PCRConfiguration";

  //Business object name for PCR Range Mapping Entity.
  public static final String kPCRRangeMappingBusinessObjectName = "PCRRangeMapping";

  //Primary Key for PCR Configuration Entity.
  public static final String kPCRConfigurationPrimaryKey = "pcrConfigurationID";

  //Home Page for PCR Configuration Business Object
  public static final String kPCRBOHomePage = "PCRAdmin_viewPCRConfiguration";

  //Tag name for Dependent Business Object
  public static final String kDependentBusinessObject = "DependentBusinessObject";

}
