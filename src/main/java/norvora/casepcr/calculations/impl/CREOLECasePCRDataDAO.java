package norvora.casepcr.calculations.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * Provides standard DAO functionality for the entity.
 * 
 */
@ImplementedBy(CREOLECasePCRDataDAOImpl.class)
public interface CREOLECasePCRDataDAO extends StandardDAO<CREOLECasePCRData> {

}
