package norvora.message.casepcr.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;

/** Errors of a PCR configuration. */
public final class BPOPCRCONFIGURATIONExceptionCreator {

  private static final CatalogEntry kERR_XFV_NO_RUN_MANUALLY_AND_NO_RULE_SET_NAME =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_NO_RUN_MANUALLY_AND_NO_RULE_SET_NAME", "A rule set must be entered unless the configuration is run manually.");

  private static final CatalogEntry kERR_XFV_NO_PCR_RUNPOINTS_SELECTED =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_NO_PCR_RUNPOINTS_SELECTED", "At least one run point must be selected when a rule set is entered.");

  private static final CatalogEntry kERR_XFV_NO_PCR_RUNPOINTS_SHOULD_BE_SELECTED =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_NO_PCR_RUNPOINTS_SHOULD_BE_SELECTED", "Run points must not be selected when no rule set is entered.");

  private static final CatalogEntry kERR_XFV_DATES_OVERLAP =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_DATES_OVERLAP", "The dates overlap those of another published configuration for the same case type.");

  private static final CatalogEntry kERR_XFV_NO_RANGE_MAPPING =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_NO_RANGE_MAPPING", "A configuration cannot be published without a range mapping.");

  private static final CatalogEntry kERR_XFV_INVALID_PCR_RULE_SET =
    new CatalogEntry("BPOPCRCONFIGURATION", "ERR_XFV_INVALID_PCR_RULE_SET", "The rule set must hold a class that extends AbstractPCR.");

  private BPOPCRCONFIGURATIONExceptionCreator() {
  }

  /** A rule set must be entered unless the configuration is run manually. */
  public static AppException ERR_XFV_NO_RUN_MANUALLY_AND_NO_RULE_SET_NAME() {
    return new AppException(kERR_XFV_NO_RUN_MANUALLY_AND_NO_RULE_SET_NAME);
  }

  /** At least one run point must be selected when a rule set is entered. */
  public static AppException ERR_XFV_NO_PCR_RUNPOINTS_SELECTED() {
    return new AppException(kERR_XFV_NO_PCR_RUNPOINTS_SELECTED);
  }

  /** Run points must not be selected when no rule set is entered. */
  public static AppException ERR_XFV_NO_PCR_RUNPOINTS_SHOULD_BE_SELECTED() {
    return new AppException(kERR_XFV_NO_PCR_RUNPOINTS_SHOULD_BE_SELECTED);
  }

  /** The dates overlap those of another published configuration for the same case type. */
  public static AppException ERR_XFV_DATES_OVERLAP() {
    return new AppException(kERR_XFV_DATES_OVERLAP);
  }

  /** A configuration cannot be published without a range mapping. */
  public static AppException ERR_XFV_NO_RANGE_MAPPING() {
    return new AppException(kERR_XFV_NO_RANGE_MAPPING);
  }

  /** The rule set must hold a class that extends AbstractPCR. */
  public static AppException ERR_XFV_INVALID_PCR_RULE_SET() {
    return new AppException(kERR_XFV_INVALID_PCR_RULE_SET);
  }
}
