/*
 * Singleton DAO for PCRReason. It hands one shared static PCRReasonAdapter and the PCRReason type
 * to the generic StandardDAOImpl, which works with PCRReasonDtls records.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Singleton;

import norvora.casepcr.entity.impl.PCRReasonAdapter;
import norvora.casepcr.entity.struct.PCRReasonDtls;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
public class PCRReasonDAOImpl extends
    StandardDAOImpl<PCRReason, PCRReasonDtls> implements PCRReasonDAO {

  private static final PCRReasonAdapter kPCRReasonAdapter =
      new PCRReasonAdapter();

  /**
   * Default constructor
   */
  protected PCRReasonDAOImpl() {
    super(kPCRReasonAdapter, PCRReason.class);
  }

}
