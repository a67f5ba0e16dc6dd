package norvora.casepcr.impl;

import com.google.inject.Singleton;

import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.casepcr.entity.impl.PCRRangeMappingAdapter;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

/**
 * This class contains the implementations of database access methods for the
 * Case PCR Range mapping object.
 * 
 */
@Singleton
public class PCRRangeMappingDAOImpl 
  extends StandardDAOImpl<PCRRangeMapping, PCRRangeMappingDtls> 
  implements PCRRangeMappingDAO {

  /**
   * The entity adapter
   */
  private static final PCRRangeMappingAdapter kAdapter =
    new PCRRangeMappingAdapter();

  /**
   * Constructor
   */
  protected PCRRangeMappingDAOImpl() {
    super(kAdapter, PCRRangeMapping.class);
  }

  /*
   * @see norvora.casepcr.impl.PCRRangeMappingDAO#read(int, norvora.casepcr.impl.PCRConfiguration, norvora.casepcr.codetable.impl.PCRTYPEEntry)
   */
  public PCRRangeMapping read(int rangeMappingValue,
      PCRConfiguration pcrConfiguration, PCRTYPEEntry pcrTypeEntry) {

    // Only mappings of the given PCR type on this configuration are candidates.
    List<PCRRangeMapping> pcrRangeMappingList = newList(
        kAdapter.searchByTypeAndConfiguration(pcrTypeEntry.getCode(),
            pcrConfiguration.getID()));
 
    // Both bounds are inclusive, and the first match in list order is returned. With start 31 and
    // end 60, both 31 and 60 match but 61 does not. With start 91 and end 0, any value of 91 or
    // more matches.
    for (PCRRangeMapping pcrRangeMapping : pcrRangeMappingList) {

      // a range end of zero means the range is open-ended
      if (rangeMappingValue >= pcrRangeMapping.getRangeStart()
          && (pcrRangeMapping.getRangeEnd() == 0 || rangeMappingValue <= pcrRangeMapping
              .getRangeEnd())) {

        return pcrRangeMapping;
      }
    }
    // Returns null when no mapping covers the value.
    return null;
  }

  /*
   * @see norvora.casepcr.impl.PCRRangeMappingDAO#search(norvora.casepcr.impl.PCRConfiguration)
   */
  public List<PCRRangeMapping> search(PCRConfiguration pcrConfiguration) {

    return newList(
        kAdapter.searchByConfiguration(pcrConfiguration.getID()));
    
  }

}
