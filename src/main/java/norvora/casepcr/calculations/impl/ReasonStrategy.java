package norvora.casepcr.calculations.impl;

/** Priority, Complexity and Risk reason strategy interface. */
public interface ReasonStrategy {

  /**
   * Priority reason calculation.
   *
   * @param datum Creole Case PCR data input to the formula.
   * @return PCR priority reason as a string.
   */
  public String getPriorityReason(CREOLECasePCRData datum);

  /**
   * Risk reason calculation.
   *
   * @param datum Creole Case PCR data input to the formula.
   * @return PCR risk reason as a string.
   */
  public String getRiskReason(CREOLECasePCRData datum);

  /**
   * Complexity reason calculation.
   *
   * @param datum Creole Case PCR data input to the formula.
   * @return PCR complexity reason as a string.
   */
  public String getComplexityReason(CREOLECasePCRData datum);

}
