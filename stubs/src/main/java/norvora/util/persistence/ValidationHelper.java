// Stand-in for the host's validation error collector.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Collects the validation errors of the running transaction. */
public final class ValidationHelper {

  private static final ThreadLocal<List<AppException>> kErrors =
    ThreadLocal.withInitial(ArrayList::new);

  private ValidationHelper() {
  }

  public static void addValidationError(final AppException error) {
    kErrors.get().add(error);
  }

  /** Throws every error collected so far as one InformationalException, and forgets them. */
  public static void failOperation() throws InformationalException {
    final List<AppException> errors = kErrors.get();
    if (!errors.isEmpty()) {
      final InformationalException e = new InformationalException(errors);
      errors.clear();
      throw e;
    }
  }
}
