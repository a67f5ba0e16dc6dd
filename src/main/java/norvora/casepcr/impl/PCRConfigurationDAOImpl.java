/*
 * Loads PCR configurations through one shared static adapter and wraps the returned rows as
 * entities with newList or get. listNonSuperseded joins the published and unpublished rows that
 * are in normal record status. read returns the first published configuration for a case
 * configuration whose date range contains today. listByCaseType joins published and unpublished
 * configurations of one case configuration and then drops those not in the normal lifecycle state.
 */
package norvora.casepcr.impl;

import com.google.inject.Singleton;

import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.entity.impl.PCRConfigurationAdapter;
import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.Date;

import java.util.Iterator;
import java.util.List;

/**
 * This class contains the implementations of database access methods for the
 * Case PCR Configuration object.
 *
 */
@Singleton
public class PCRConfigurationDAOImpl 
  extends StandardDAOImpl<PCRConfiguration, PCRConfigurationDtls> 
  implements PCRConfigurationDAO {

  /**
   * The entity adapter
   */
  private static final PCRConfigurationAdapter kAdapter =
    new PCRConfigurationAdapter();

  /**
   * Constructor
   */
  protected PCRConfigurationDAOImpl() {
    super(kAdapter, PCRConfiguration.class);
  }

  /*
   * @see norvora.casepcr.impl.PCRConfigurationDAO#listNonSuperseded()
   */
  public List<PCRConfiguration>  listNonSuperseded(){
    
    // Published rows come first and unpublished rows are appended after them. No query asks for
    // the superseded status, so superseded rows never appear in this list.
    List<PCRConfiguration> pcrConfigurationList=
      newList(kAdapter.searchByRecordAndConfigurationStatus(PCRSTATUSEntry.PUBLISHED.getCode(),
          RECORDSTATUSEntry.NORMAL.getCode()));
    
    pcrConfigurationList.addAll(newList(
        kAdapter.searchByRecordAndConfigurationStatus(PCRSTATUSEntry.UNPUBLISHED.getCode(),
            RECORDSTATUSEntry.NORMAL.getCode())));

    return pcrConfigurationList ;
  }

  /*
   *  (non-Javadoc)
   * @see norvora.casepcr.impl.PCRConfigurationDAO#read(norvora.piwrapper.caseconfiguration.impl.CaseConfiguration)
   */
  public PCRConfiguration read(CaseConfiguration caseConfiguration){
    
    // The search is narrowed by the case configuration's ID, its case type code and the published
    // status.
    PCRConfigurationDtls[] pcrConfigurationDtlsList =
      kAdapter.searchPublishedByCaseConfigurationAndType(caseConfiguration.getID(),
          caseConfiguration.getCaseType().getCode(), PCRSTATUSEntry.PUBLISHED.getCode());

    for (PCRConfigurationDtls pcrConfigurationDtls : pcrConfigurationDtlsList) {

      PCRConfiguration pcrConfiguration =
        get(pcrConfigurationDtls.pcrConfigurationID);

      // The first configuration in search order whose range contains today wins. If none does, the
      // method returns null, so callers must handle a null result.
      if (pcrConfiguration.getDateRange().contains(Date.getCurrentDate())) {
        return pcrConfiguration;
      }
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * @see norvora.casepcr.impl.PCRConfigurationDAO#listByCaseType(norvora.piwrapper.caseconfiguration.impl.CaseConfiguration)
   */
  @SuppressWarnings("unchecked")
  public List<PCRConfiguration> listByCaseType(CaseConfiguration caseConfiguration){
    List<PCRConfiguration> pcrList = newList(
        kAdapter.searchPublishedByCaseConfigurationAndType(
            caseConfiguration.getID(), caseConfiguration.getCaseType()
                .getCode(), PCRSTATUSEntry.PUBLISHED.getCode()));

    // The query does not filter by record status, so the loop below removes logically deleted
    // entries afterwards.
    pcrList.addAll(newList(kAdapter
        .searchPublishedByCaseConfigurationAndType(caseConfiguration.getID(),
            caseConfiguration.getCaseType().getCode(),
            PCRSTATUSEntry.UNPUBLISHED.getCode())));

    for (Iterator<PCRConfiguration> iterator = pcrList.iterator(); iterator.hasNext();) {
      PCRConfiguration pcrConfiguration = iterator.next();

      if (!pcrConfiguration.getLifecycleState().equals(RECORDSTATUSEntry.NORMAL)) {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        iterator.remove();
      }
    }
    return pcrList;
  }

}
