// Stand-in for the host's informational exception.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries every validation error found in one operation.
 */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;

  private final List<AppException> errors;

  public InformationalException(final List<AppException> errors) {
    super(String.join("\n", errors.stream().map(AppException::getMessage).toList()));
    this.errors = Collections.unmodifiableList(new ArrayList<>(errors));
  }

  /** The errors, in the order they were found. */
  public List<AppException> getErrors() {
    return errors;
  }
}
