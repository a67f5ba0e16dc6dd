package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;

/**
 * Manage PCR reason entity.
 */
@ImplementedBy(PCRReasonImpl.class)
public interface PCRReason extends StandardEntity, Insertable {

  /**
   * Sets complexity reason.
   *
   * @param value String value.
   */
  public void setComplexityReason(String value);

  /**
   * @return Gets complexity reason
   */
  public String getComplexityReason();

  /**
   * Sets priority reason.
   *
   * @param value String value.
   */
  public void setPriorityReason(String value);

  /**
   * @return Gets priority reason
   */
  public String getPriorityReason();

  /**
   * Sets risk reason.
   *
   * @param value String value.
   */
  public void setRiskReason(String value);

  /**
   * @return Gets risk reason
   */
  public String getRiskReason();

  /**
   * Sets complexity classification.
   *
   * @param value PCRCLASSIFICATIONEntry value.
   */
  public void setComplexityClassification(PCRCLASSIFICATIONEntry value);

  /**
   * @return Gets complexity classification.
   */
  public PCRCLASSIFICATIONEntry getComplexityClassification();

  /**
   * Sets priority classification.
   *
   * @param value PCRCLASSIFICATIONEntry value.
   */
  public void setPriorityClassification(PCRCLASSIFICATIONEntry value);

  /**
   * @return Gets priority classification.
   */
  public PCRCLASSIFICATIONEntry getPriorityClassification();

  /**
   * Sets risk classification.
   *
   * @param value PCRCLASSIFICATIONEntry value.
   */
  public void setRiskClassification(PCRCLASSIFICATIONEntry value);

  /**
   * @return Gets risk classification.
   */
  public PCRCLASSIFICATIONEntry getRiskClassification();

}
