// Stand-in for the host's row-by-row read callback.
package norvora.util.dataaccess;

/**
 * Receives the rows of a list read one at a time.
 *
 * @param <T> the details struct of a row
 */
public interface ReadmultiOperation<T> {

  /** Takes one row; false stops the read. */
  boolean operation(T dtls);
}
