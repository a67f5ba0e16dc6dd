/*
 * Builds the validation errors for a manual assessment, three for each of priority, complexity and
 * risk: a missing classification, a missing reason, and a reason that is too long. Each catalog
 * entry holds the BPOPCRREASON domain, a key and the default English text. Each factory method
 * wraps its entry in a new AppException, and the caller decides whether to throw it or collect it.
 * Only the length errors take an argument, which fills the {0} placeholder in their text.
 */
package norvora.message.casepcr.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;

/** Errors of a manual PCR assessment. */
public final class BPOPCRREASONExceptionCreator {

  /**
   * The three length entries hold the placeholder {0}; the limit is supplied when the exception is
   * built, not stored here.
   */
  private static final CatalogEntry kERR_FV_RISK_REASON_EXCEEDS_MAXIMUM_LENGTH =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_RISK_REASON_EXCEEDS_MAXIMUM_LENGTH", "The risk reason must not be longer than {0} characters.");

  private static final CatalogEntry kERR_FV_PRIORITY_REASON_EXCEEDS_MAXIMUM_LENGTH =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_PRIORITY_REASON_EXCEEDS_MAXIMUM_LENGTH", "The priority reason must not be longer than {0} characters.");

  private static final CatalogEntry kERR_FV_COMPLEXITY_REASON_EXCEEDS_MAXIMUM_LENGTH =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_COMPLEXITY_REASON_EXCEEDS_MAXIMUM_LENGTH", "The complexity reason must not be longer than {0} characters.");

  /**
   * The "must be entered" reason entries have no placeholder, so their factory methods take no
   * arguments.
   */
  private static final CatalogEntry kERR_FV_RISK_REASON_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_RISK_REASON_MUST_BE_ENTERED", "The risk reason must be entered.");

  private static final CatalogEntry kERR_FV_PRIORITY_REASON_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_PRIORITY_REASON_MUST_BE_ENTERED", "The priority reason must be entered.");

  private static final CatalogEntry kERR_FV_COMPLEXITY_REASON_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_COMPLEXITY_REASON_MUST_BE_ENTERED", "The complexity reason must be entered.");

  /**
   * The classification entries cover a missing classification for each type, kept apart from the
   * missing-reason entries.
   */
  private static final CatalogEntry kERR_FV_RISK_CLASSIFICATION_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_RISK_CLASSIFICATION_MUST_BE_ENTERED", "The risk classification must be entered.");

  private static final CatalogEntry kERR_FV_PRIORITY_CLASSIFICATION_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_PRIORITY_CLASSIFICATION_MUST_BE_ENTERED", "The priority classification must be entered.");

  private static final CatalogEntry kERR_FV_COMPLEXITY_CLASSIFICATION_MUST_BE_ENTERED =
    new CatalogEntry("BPOPCRREASON", "ERR_FV_COMPLEXITY_CLASSIFICATION_MUST_BE_ENTERED", "The complexity classification must be entered.");

  /**
   * The private constructor keeps the class a holder of static factories only.
   */
  private BPOPCRREASONExceptionCreator() {
  }

  /** The risk reason must not be longer than {0} characters. */
  public static AppException ERR_FV_RISK_REASON_EXCEEDS_MAXIMUM_LENGTH(final int maximumLength) {
    // The maximumLength value becomes the argument for {0}; with 200, the risk text reads "must
    // not be longer than 200 characters."
    return new AppException(kERR_FV_RISK_REASON_EXCEEDS_MAXIMUM_LENGTH, maximumLength);
  }

  /** The priority reason must not be longer than {0} characters. */
  public static AppException ERR_FV_PRIORITY_REASON_EXCEEDS_MAXIMUM_LENGTH(final int maximumLength) {
    // Works the same way as the risk version, with the priority text.
    return new AppException(kERR_FV_PRIORITY_REASON_EXCEEDS_MAXIMUM_LENGTH, maximumLength);
  }

  /** The complexity reason must not be longer than {0} characters. */
  public static AppException ERR_FV_COMPLEXITY_REASON_EXCEEDS_MAXIMUM_LENGTH(final int maximumLength) {
    // Works the same way as the risk version, with the complexity text.
    return new AppException(kERR_FV_COMPLEXITY_REASON_EXCEEDS_MAXIMUM_LENGTH, maximumLength);
  }

  /** The risk reason must be entered. */
  public static AppException ERR_FV_RISK_REASON_MUST_BE_ENTERED() {
    // Each call returns a new exception, so one failed check does not share an instance with
    // another.
    return new AppException(kERR_FV_RISK_REASON_MUST_BE_ENTERED);
  }

  /** The priority reason must be entered. */
  public static AppException ERR_FV_PRIORITY_REASON_MUST_BE_ENTERED() {
    // Built with no arguments, since the priority reason text has no placeholder.
    return new AppException(kERR_FV_PRIORITY_REASON_MUST_BE_ENTERED);
  }

  /** The complexity reason must be entered. */
  public static AppException ERR_FV_COMPLEXITY_REASON_MUST_BE_ENTERED() {
    // Built with no arguments, like the other "must be entered" errors.
    return new AppException(kERR_FV_COMPLEXITY_REASON_MUST_BE_ENTERED);
  }

  /** The risk classification must be entered. */
  public static AppException ERR_FV_RISK_CLASSIFICATION_MUST_BE_ENTERED() {
    // Separate from the risk reason check, so a missing classification and a missing reason can
    // each be reported.
    return new AppException(kERR_FV_RISK_CLASSIFICATION_MUST_BE_ENTERED);
  }

  /** The priority classification must be entered. */
  public static AppException ERR_FV_PRIORITY_CLASSIFICATION_MUST_BE_ENTERED() {
    // Reported separately from a missing priority reason.
    return new AppException(kERR_FV_PRIORITY_CLASSIFICATION_MUST_BE_ENTERED);
  }

  /** The complexity classification must be entered. */
  public static AppException ERR_FV_COMPLEXITY_CLASSIFICATION_MUST_BE_ENTERED() {
    // Reported separately from a missing complexity reason.
    return new AppException(kERR_FV_COMPLEXITY_CLASSIFICATION_MUST_BE_ENTERED);
  }
}
