/*
 * Declares one externally accessible facade operation that takes manual case classification
 * details; it returns nothing, and failures surface only as the two declared exceptions.
 */
package norvora.casepcr.facade.intf;

import norvora.casepcr.facade.struct.ManualCasePCRDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface CasePCR {

  public void assess(ManualCasePCRDetails manualCasePCRDetails)
    throws AppException, InformationalException;

}
