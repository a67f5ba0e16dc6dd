package norvora.casepcr.calculations.impl;

import norvora.casepcr.entity.struct.PCRBIReportDetails;
import norvora.casepcr.entity.struct.PCRKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Retrieves the chart for properly-constructed verbose reports for
 * Case PCR assessments.
 * 
 */
public interface CasePCRChart {

  /**
   * Gets the Case PCR assessment graph for properly-constructed case PCR
   * assessments
   * 
   * @param key
   *          Case PCR key to search by
   * @return The BI data resulting from the Case PCR assessment report
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public PCRBIReportDetails getPCRResultsChart(PCRKey key)
    throws AppException, InformationalException;

}
