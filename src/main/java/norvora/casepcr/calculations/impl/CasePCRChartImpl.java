/*
 * Builds chart data for a case's PCR assessments by asking the injected BI helper for the XML of
 * one fixed line-chart report, filtered by case ID. The helper is injected in the constructor, so
 * instances must be made through that constructor before getPCRResultsChart is called.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.bihelper.sl.impl.BIHelper;
import norvora.casepcr.entity.struct.PCRBIReportDetails;
import norvora.casepcr.entity.struct.PCRKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrieve the chart view for properly-constructed Case PCR assessments
 * 
 */
public class CasePCRChartImpl implements CasePCRChart {

  /**
   * Dependency injection
   */
  @Inject
  private BIHelper biHelper;

  /**
   * Constructor
   */
  public CasePCRChartImpl() {

    // Initialize GUICE dependencies
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Only the caseID field of the key is used, and the result carries just the report XML.
   */
  @Override
  public PCRBIReportDetails getPCRResultsChart(PCRKey key)
    throws AppException, InformationalException {

    PCRBIReportDetails reportDetails = new PCRBIReportDetails();
    Map<String, String> reportParameters = new HashMap<String, String>();

    // Report parameters are strings, so the case ID is converted; for example, 101 becomes "101".
    reportParameters.put("caseID", String.valueOf(key.caseID));
    // Exceptions from the BI helper reach the caller unchanged.
    reportDetails.report = biHelper
      .getReportDataXML(PCRConst.gkPCRAssessmentLineChart, reportParameters);

    return reportDetails;
  }

}
