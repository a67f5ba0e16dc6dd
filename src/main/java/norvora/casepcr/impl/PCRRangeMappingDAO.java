package norvora.casepcr.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Data Access Object for PCRRangeMapping Entity.
 */
@ImplementedBy(PCRRangeMappingDAOImpl.class)
public interface PCRRangeMappingDAO extends StandardDAO<PCRRangeMapping>{

  /**
   * Read a range mapping given a PCR type, range and PCR configuration
   * 
   * @param rangeMappingValue range mapping in days
   * @param pcrConfiguration case PCR configuration
   * @param pcrTypeEntry PCR type entry
   * 
   * @return the range mapping
   */
  public PCRRangeMapping read(int rangeMappingValue,
      PCRConfiguration pcrConfiguration, PCRTYPEEntry pcrTypeEntry);

  /**
   * Search range mappings given a PCR configuration
   * 
   * @param pcrConfiguration PCR configuration
   * @return list of range mappings
   */
  public List<PCRRangeMapping> search(PCRConfiguration pcrConfiguration);

}
