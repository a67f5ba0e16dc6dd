// Stand-in for the host's application exception.
package norvora.util.exception;

/**
 * A checked application error, made from a catalog entry and its arguments.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  public AppException(final CatalogEntry entry, final Object... args) {
    super(entry.format(args));
  }

  /** The text in the given locale; the catalogs hold English only. */
  public String getMessage(final String locale) {
    return getMessage();
  }
}
