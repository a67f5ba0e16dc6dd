// Stand-in for the host's multiple-record error.
package norvora.util.exception;

/**
 * A read that expects one row found more than one.
 */
public class MultipleRecordException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public MultipleRecordException(final String message) {
    super(message);
  }
}
