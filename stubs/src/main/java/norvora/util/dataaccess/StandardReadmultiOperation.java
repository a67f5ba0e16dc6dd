// Stand-in for the host's list-filling read callback.
package norvora.util.dataaccess;

import norvora.util.type.ValueList;

/**
 * Adds each row to a list, up to a maximum number of rows.
 *
 * @param <T> the details struct of a row
 */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  private final int max;

  private final ValueList<T> list;

  private int count;

  /**
   * @param max the most rows to add
   * @param list the list the rows are added to
   * @param unused a flag the host's callers pass; this stand-in needs it for nothing
   */
  public StandardReadmultiOperation(final int max, final ValueList<T> list, final boolean unused) {
    this.max = max;
    this.list = list;
  }

  @Override
  public boolean operation(final T dtls) {
    list.add(dtls);
    count++;
    return count < max;
  }
}
