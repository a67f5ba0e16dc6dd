// Stand-in for the host's unchecked wrapper of checked exceptions.
package norvora.util.exception;

/**
 * Wraps a checked exception where none may be declared.
 */
public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public AppRuntimeException(final Throwable cause) {
    super(cause);
  }
}
