package norvora.casepcr.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Data Access Object for PCRConfiguration Entity.
 */
@ImplementedBy(PCRConfigurationDAOImpl.class)
public interface PCRConfigurationDAO  extends StandardDAO<PCRConfiguration>{

  /**
   * Lists non-superseded PCR Configurations
   * 
   * @return List of PCR configurations
   */
  public List<PCRConfiguration> listNonSuperseded();

  /**
   * List all non-superseded PCR configurations by case type
   * 
   * @param caseConfiguration case configuration
   * @return List of PCR configurations
   */
  public List<PCRConfiguration> listByCaseType(
      CaseConfiguration caseConfiguration);

  /**
   * Reads active PCR configuration for provided case configuration
   * 
   * @param caseConfiguration the case configuration
   * @return active PCR configuration
   */
  public PCRConfiguration read(CaseConfiguration caseConfiguration);
}
