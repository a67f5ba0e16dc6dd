/*
 * PCRReason entity kept in one PCRReasonDtls record. The three reason texts are stored as given.
 * Each classification is held as its code-table code, written with getCode and read back through
 * PCRCLASSIFICATIONEntry.get. mandatoryFieldValidation is the only hook with checks; the
 * cross-entity, cross-field and new-instance-default hooks are empty, so they add no rules or
 * defaults.
 */
package norvora.casepcr.calculations.impl;

import norvora.casepcr.codetable.impl.PCRCLASSIFICATIONEntry;
import norvora.casepcr.entity.impl.PCRReasonAdapter;
import norvora.casepcr.entity.struct.PCRReasonDtls;
import norvora.message.casepcr.impl.BPOPCRREASONExceptionCreator;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.StringHelper;

/** Provides functionality to work with PCR reasons. */
public class PCRReasonImpl extends
    SingleTableEntityImpl<PCRReasonDtls> implements PCRReason {

  @Override
  public void crossEntityValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public void mandatoryFieldValidation() {

    // Each reason is checked twice, against its adapter maximum and for zero length, so over-long
    // text and empty text produce different errors.
    if (this.getRiskReason().length() > PCRReasonAdapter.kMaxLength_riskReason) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_RISK_REASON_EXCEEDS_MAXIMUM_LENGTH(
          PCRReasonAdapter.kMaxLength_riskReason));
    }
    if (this.getRiskReason().length() == 0) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_RISK_REASON_MUST_BE_ENTERED());
    }
    if (this.getPriorityReason().length() > PCRReasonAdapter.kMaxLength_priorityReason) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_PRIORITY_REASON_EXCEEDS_MAXIMUM_LENGTH(
          PCRReasonAdapter.kMaxLength_priorityReason));
    }
    if (this.getPriorityReason().length() == 0) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_PRIORITY_REASON_MUST_BE_ENTERED());
    }
    if (this.getComplexityReason().length() > PCRReasonAdapter.kMaxLength_complexityReason) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_COMPLEXITY_REASON_EXCEEDS_MAXIMUM_LENGTH(
          PCRReasonAdapter.kMaxLength_complexityReason));
    }
    if (this.getComplexityReason().length() == 0) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_COMPLEXITY_REASON_MUST_BE_ENTERED());
    }

    // Classifications are checked on the raw code held in the record, not through the getters. The
    // check therefore tests only whether some code was stored, not whether it maps to a code-table
    // entry.
    if (StringHelper
        .isEmpty(this.getDtls().priorityClassification)) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_PRIORITY_CLASSIFICATION_MUST_BE_ENTERED());
    }
    if (StringHelper
        .isEmpty(this.getDtls().riskClassification)) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_RISK_CLASSIFICATION_MUST_BE_ENTERED());
    }
    if (StringHelper
        .isEmpty(this.getDtls().complexityClassification)) {
      ValidationHelper.addValidationError(
          BPOPCRREASONExceptionCreator.ERR_FV_COMPLEXITY_CLASSIFICATION_MUST_BE_ENTERED());
    }

  }

  @Override
  public void setNewInstanceDefaults() {
  }

  @Override
  public void setComplexityReason(String value) {
    // Reason setters store the value as given; length and emptiness are checked only later, in
    // mandatoryFieldValidation.
    this.getDtls().complexityReason = value;
  }

  @Override
  public String getComplexityReason() {
    return this.getDtls().complexityReason;
  }

  @Override
  public void setPriorityReason(String value) {
    this.getDtls().priorityReason = value;
  }

  @Override
  public String getPriorityReason() {
    return this.getDtls().priorityReason;
  }

  @Override
  public void setRiskReason(String value) {
    this.getDtls().riskReason = value;
  }

  @Override
  public String getRiskReason() {
    return this.getDtls().riskReason;
  }

  @Override
  public void setComplexityClassification(PCRCLASSIFICATIONEntry value) {
    // Only the code is stored, not the entry object passed in; the getter rebuilds an entry from
    // that code.
    this.getDtls().complexityClassification = value.getCode();
  }

  @Override
  public PCRCLASSIFICATIONEntry getComplexityClassification() {
    // Each read looks up the entry for the stored code again.
    return PCRCLASSIFICATIONEntry
        .get(this.getDtls().complexityClassification);
  }

  @Override
  public void setPriorityClassification(PCRCLASSIFICATIONEntry value) {
    this.getDtls().priorityClassification = value.getCode();
  }

  @Override
  public PCRCLASSIFICATIONEntry getPriorityClassification() {
    return PCRCLASSIFICATIONEntry
        .get(this.getDtls().priorityClassification);
  }

  @Override
  public void setRiskClassification(PCRCLASSIFICATIONEntry value) {
    this.getDtls().riskClassification = value.getCode();
  }

  @Override
  public PCRCLASSIFICATIONEntry getRiskClassification() {
    return PCRCLASSIFICATIONEntry.get(this.getDtls().riskClassification);
  }
}
