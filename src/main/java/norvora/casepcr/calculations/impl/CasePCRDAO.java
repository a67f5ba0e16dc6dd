package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Provides standard DAO functionality for the entity.
 * 
 */
@ImplementedBy(CasePCRDAOImpl.class)
public interface CasePCRDAO extends StandardDAO<CasePCR> {

  /**
   * Reads the latest CasePCR record for the supplied
   * case and CasePCR status
   * 
   * @param pCaseHeader - The case
   * @param pCasePCRStatus - The CasePCR status
   * 
   * @return The latest CasePCR record with the status, or null if there
   * isn't one
   */
  public CasePCR readLatestBy(CaseHeader pCaseHeader,
    CASEPCRSTATUSEntry pCasePCRStatus);

  /**
   * Reads all CasePCR records for the supplied
   * case
   * 
   * @param pCaseHeader - The case
   * 
   * @return All CasePCR records for the case
   */
  public List<CasePCR> searchBy(CaseHeader pCaseHeader);

}
