/*
 * Singleton DAO for CasePCR records that adds two case-based queries to the standard operations.
 * Both queries run through a shared static adapter on CasePCRDtls rows. readLatestBy turns the row
 * it finds into an entity by ID through the injected DAO, while searchBy wraps the adapter's
 * results in an unmodifiable list.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.casepcr.codetable.impl.CASEPCRSTATUSEntry;
import norvora.casepcr.entity.impl.CasePCRAdapter;
import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

/**
 * Provides standard implementation of the entity DAO.
 * 
 */
@Singleton
public class CasePCRDAOImpl
  extends StandardDAOImpl<CasePCR, CasePCRDtls>
  implements CasePCRDAO {

  /**
   * Constructor.
   */
  protected CasePCRDAOImpl() {
    // kCasePCRAdapter is declared below but is static, so it is set before this constructor runs.
    super(kCasePCRAdapter, CasePCR.class);
  }

  /**
   * Adapter.
   */
  private static final CasePCRAdapter kCasePCRAdapter = new CasePCRAdapter();

  /**
   * Dependency injection
   */
  @Inject
  private CasePCRDAO casePCRDAO;

  /**
   * {@inheritDoc}
   */
  @Override
  public CasePCR readLatestBy(CaseHeader pCaseHeader, 
    CASEPCRSTATUSEntry pCasePCRStatus) {

    // The status is passed as its code, and the adapter query decides which row counts as latest.
    CasePCRDtls casePCRDtls = kCasePCRAdapter.readLatestByCaseIDAndStatus(
      pCaseHeader.getID(), pCasePCRStatus.getCode());

    // A null row means the case has no record with this status, so null is returned; otherwise the
    // entity is loaded by its ID.
    return null == casePCRDtls ? null
      : casePCRDAO.get(casePCRDtls.casePCRID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<CasePCR> searchBy(CaseHeader pCaseHeader) {

    // Callers cannot add or remove items in the returned list.
    return newUnmodifiableList(
      kCasePCRAdapter.searchByCaseID(pCaseHeader.getID()));
  }

}
