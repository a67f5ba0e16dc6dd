package norvora.casepcr.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Methods for maintaining PCR configurations, ranges and reasons.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class PCRAdmin implements norvora.casepcr.facade.intf.PCRAdmin {

}
