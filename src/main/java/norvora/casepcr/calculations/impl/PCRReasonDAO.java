/*
 * Data access interface for PCRReason entities, bound by default to PCRReasonDAOImpl.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(PCRReasonDAOImpl.class)
public interface PCRReasonDAO extends StandardDAO<PCRReason> {

}
