package norvora.casepcr.calculations.impl;

/** Constants for CREOLE data building */
public final class PCRConst {

  /**
   * The XML names here are package-private, so they can be used only inside this package. The
   * public names can be used elsewhere.
   */
  static final String kXmlAttribute_id = "id";

  /** The abstract PCR */
  public static final String kAbstractPCR = "AbstractPCR";

  /** The name of the root rule set */

  public static final String kPCRRootRuleSet = "PCRRuleSet";

  /** The name of the root sample rule set */
  public static final String kSamplePCRRootRuleSet = "SamplePCRRuleSet";

  /** CaseID field */
  public static final String kCaseID = "caseID";

  /** PriorityRate field */
  public static final String kPriorityRate = "priorityRate";

  /** PriorityReason field */
  public static final String kPriorityReason = "priorityReason";

  /** ComplexityRate field */
  public static final String kComplexityRate = "complexityRate";

  /** ComplexityReason field */
  public static final String kComplexityReason = "complexityReason";

  /** RiskRate field */
  public static final String kRiskRate = "riskRate";

  /** RiskReason field */
  public static final String kRiskReason = "riskReason";

  /** Name of snaphshot Element Tag */
  static final String kXmlElement_CREOLECasePCRSnapshot =
    "CREOLECasePCRSnapshot";

  /** The case ID uniquely identifies a case. */
  static final String kXmlAttribute_caseID = "caseID";

  /** The PCR images renderer key */
  public static final String kRendererImages = "norvora.casepcr.tooltip.PCRImage";

  /** The PCR tooltip normal icon */
  public static final String kPCRTooltipNormal = "Icon.PCR.Tooltip.Normal";

  /** The PCR high icon */
  public static final String kPCRIconHigh = "Icon.PCR.High";

  /** The PCR medium icon */
  public static final String kPCRIconMedium = "Icon.PCR.Medium";

  /** The PCR low icon */
  public static final String kPCRIconLow = "Icon.PCR.Low";

  /** The PCR tooltip style */
  public static final String kPCRTooltipStyle =
    "tooltip-shadow pcr-tooltip-width";

  /** The PCR Assessment tooltip content style */
  public static final String kPCRTooltipContentStyle = "pcr-content";

  /** The PCR Assessment tooltip type color style */
  public static final String kPCRTooltipTypeColorStyle = "pcr-type-color";

  /** The PCR Assessment tooltip case title style */
  public static final String kPCRTooltipTitleStyle = "tooltip-title";

  /** The assessment line chart name */
  public static final String gkPCRAssessmentLineChart =
    "PCRAssessmentLineChart";

  /** Expected compression ration: 1/10 */
  static final int kExpectedSnapshotCompressionRatio = 10;

  /**
   * The private constructor stops this constants holder from being instantiated.
   */
  private PCRConst() {
  // Empty
  }
}
