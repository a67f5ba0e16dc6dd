package norvora.casepcr.impl;

import com.google.inject.ImplementedBy;

import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;

/**
 * PCR range mapping entity interface.
 * 
 */
@ImplementedBy(PCRRangeMappingImpl.class)
public interface PCRRangeMapping extends 
  StandardEntity,
  Insertable,
  OptimisticLockModifiable, Removable {

  /**
   * Get Range end
   * 
   * @return the range end
   */
  public int getRangeEnd();

  /**
   * Get Range start
   * 
   * @return the range start
   */
  public int getRangeStart();

  /**
   * Get PCR Configuration
   * 
   * @return the configuration
   */
  public PCRConfiguration getPCRConfiguration();

  /**
   * Get Classification
   * 
   * @return the classification
   */
  public PCRCLASSIFICATIONEntry getClassification();

  /**
   * Get Type
   * 
   * @return the type
   */
  public PCRTYPEEntry getType();

  /**
   * Set Range end
   * 
   * @param value the range end
   */
  public void setRangeEnd(int value);

  /**
   * Set Range start
   * 
   * @param value the range start
   */
  public void setRangeStart(int value);

  /**
   * Set PCR Configuration
   * 
   * @param value the configuration
   */
  public void setPCRConfiguration(PCRConfiguration value);

  /**
   * Set Classification
   * 
   * @param value the classification
   */
  public void setClassification(PCRCLASSIFICATIONEntry value);

  /**
   * Set Type
   * 
   * @param value the type
   */
  public void setType(PCRTYPEEntry value);

  /**
   * Clone a range mapping and attach a cloned one to the given PCR configuration
   * 
   * @param pcrConfiguration the target PCR configuration
   * @return Cloned object
   * @throws InformationalException
   *           Exception
   */
  public PCRRangeMapping clone(PCRConfiguration pcrConfiguration) 
    throws InformationalException;
}
