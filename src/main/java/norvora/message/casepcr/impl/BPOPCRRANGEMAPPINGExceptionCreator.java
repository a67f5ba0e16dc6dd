package norvora.message.casepcr.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;

/** Errors of a PCR range mapping. */
public final class BPOPCRRANGEMAPPINGExceptionCreator {

  private static final CatalogEntry kERR_XFV_RANGES_OVERLAP =
    new CatalogEntry("BPOPCRRANGEMAPPING", "ERR_XFV_RANGES_OVERLAP", "The range overlaps another range of the same type.");

  private static final CatalogEntry kERR_XFV_TYPES_OVERLAP =
    new CatalogEntry("BPOPCRRANGEMAPPING", "ERR_XFV_TYPES_OVERLAP", "A range of this type and classification already exists.");

  private static final CatalogEntry kERR_FV_END_LESS_THAN_START =
    new CatalogEntry("BPOPCRRANGEMAPPING", "ERR_FV_END_LESS_THAN_START", "The range end must not be less than the range start.");

  private BPOPCRRANGEMAPPINGExceptionCreator() {
  }

  /** The range overlaps another range of the same type. */
  public static AppException ERR_XFV_RANGES_OVERLAP() {
    return new AppException(kERR_XFV_RANGES_OVERLAP);
  }

  /** A range of this type and classification already exists. */
  public static AppException ERR_XFV_TYPES_OVERLAP() {
    return new AppException(kERR_XFV_TYPES_OVERLAP);
  }

  /** The range end must not be less than the range start. */
  public static AppException ERR_FV_END_LESS_THAN_START() {
    return new AppException(kERR_FV_END_LESS_THAN_START);
  }
}
