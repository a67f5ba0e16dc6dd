/*
 * Represents one numeric range mapping of a PCR configuration, keeping its start, end,
 * classification code, type code and configuration ID in a single details record. The getters and
 * setters turn code-table entries into stored codes and back, and load the owning configuration
 * through its DAO. The validation methods report problems through ValidationHelper rather than
 * throwing, and clone copies a mapping onto another configuration and saves the copy.
 */
package norvora.casepcr.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.codetable.impl.PCRTYPEEntry;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.message.casepcr.impl.BPOPCRRANGEMAPPINGExceptionCreator;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;

import java.util.List;

/**
 * Encapsulates a PCR Configuration Range Mapping.
 */
public class PCRRangeMappingImpl extends SingleTableEntityImpl<PCRRangeMappingDtls>implements PCRRangeMapping {

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  @Inject
  private PCRRangeMappingDAO pcrRangeMappingDAO;

  public PCRRangeMappingImpl() {
    // The constructor asks Guice to fill the @Inject fields, so both DAO fields are set before any
    // method can use them.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public PCRConfiguration getPCRConfiguration() {

    // Each call fetches the configuration again by the stored ID, so the result reflects what is
    // currently persisted.
    return pcrConfigurationDAO.get(getDtls().pcrConfigurationID);
  }

  @Override
  public int getRangeEnd() {

    return getDtls().rangeEnd;
  }

  @Override
  public int getRangeStart() {

    return getDtls().rangeStart;
  }

  @Override
  public PCRCLASSIFICATIONEntry getClassification() {

    return PCRCLASSIFICATIONEntry.get(getDtls().classification);
  }

  @Override
  public PCRTYPEEntry getType() {

    return PCRTYPEEntry.get(getDtls().type);
  }

  @Override
  public void setType(PCRTYPEEntry value) {

    getDtls().type = value.getCode();
  }

  @Override
  public void setClassification(PCRCLASSIFICATIONEntry value) {

    getDtls().classification = value.getCode();
  }

  @Override
  public void setPCRConfiguration(PCRConfiguration value) {

    getDtls().pcrConfigurationID = value.getID();
  }

  @Override
  public void setRangeEnd(int value) {

    getDtls().rangeEnd = value;
  }

  @Override
  public void setRangeStart(int value) {

    getDtls().rangeStart = value;
  }

  public void crossEntityValidation() {

    // The search is scoped to this mapping's configuration and can return this same mapping, which
    // is why both checks below skip entries with a matching ID.
    List<PCRRangeMapping> pcrRangeMappingList = pcrRangeMappingDAO.search(getPCRConfiguration());
    // A range end of zero means the range is open-ended, as the lookup reads it
    int rangeEnd = getRangeEnd() == 0 ? Integer.MAX_VALUE : getRangeEnd();

    for (PCRRangeMapping pcrRangeMapping : pcrRangeMappingList) {
      // Another mapping of the same type must not have an overlapping range
      int otherRangeEnd = pcrRangeMapping.getRangeEnd() == 0 ? Integer.MAX_VALUE
          : pcrRangeMapping.getRangeEnd();
      // The third condition catches a range that encloses the other, such as 1-10 against 3-5,
      // where neither end of this range falls inside 3-5.
      if (!pcrRangeMapping.getID().equals(getID()) &&
          pcrRangeMapping.getType().equals(getType()) && (
              (getRangeStart() >= pcrRangeMapping.getRangeStart()
                  && getRangeStart() <= otherRangeEnd)
                  || (rangeEnd >= pcrRangeMapping.getRangeStart()
                      && rangeEnd <= otherRangeEnd)
                  || (getRangeStart() <= pcrRangeMapping.getRangeStart()
                      && rangeEnd >= otherRangeEnd)
                  || (getRangeStart() <= otherRangeEnd
                      && getRangeEnd() == 0))
      ) {
        // Bounds are inclusive, so 1-5 and 5-9 overlap. A zero end on either mapping counts as
        // open-ended: start 5, end 0 clashes with another range of 3-10 because 5 <= 10, and
        // start 20, end 0 clashes with another range of 30-40.
        ValidationHelper.addValidationError(
            norvora.message.casepcr.impl.BPOPCRRANGEMAPPINGExceptionCreator.ERR_XFV_RANGES_OVERLAP());
      }

      // This check ignores the ranges: two mappings of the same type and classification clash even
      // at 1-5 and 10-20. Errors accumulate per mapping, so one loop can add several of each kind.
      if (!pcrRangeMapping.getID().equals(getID()) &&
          pcrRangeMapping.getType().equals(getType()) &&
          pcrRangeMapping.getClassification().equals(getClassification())
      ) {
        ValidationHelper.addValidationError(
            norvora.message.casepcr.impl.BPOPCRRANGEMAPPINGExceptionCreator.ERR_XFV_TYPES_OVERLAP());
      }
    }
  }

  public void crossFieldValidation() {

    // An end equal to the start is allowed, giving a one-value range; an end of zero is open-ended.
    if (getRangeEnd() != 0 && getRangeEnd() < getRangeStart()) {
      ValidationHelper.addValidationError(BPOPCRRANGEMAPPINGExceptionCreator.ERR_FV_END_LESS_THAN_START());
    }
  }

  public void mandatoryFieldValidation() {

  }

  public void setNewInstanceDefaults() {

  }

  @Override
  public PCRRangeMapping clone(PCRConfiguration pcrConfiguration) throws InformationalException {

    // The copy takes a new instance from the DAO. Every field is set before insert, so the saved
    // record is complete, and only the configuration differs from this mapping.
    PCRRangeMapping other = pcrRangeMappingDAO.newInstance();

    other.setClassification(getClassification());
    other.setPCRConfiguration(pcrConfiguration);
    other.setRangeEnd(getRangeEnd());
    other.setRangeStart(getRangeStart());
    other.setType(getType());
    other.insert();

    return other;
  }
}
