package norvora.casepcr.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Case PCR assessment.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class CasePCR implements norvora.casepcr.facade.intf.CasePCR {

}
