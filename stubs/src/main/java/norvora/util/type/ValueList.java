// Stand-in for the host's typed list of structs.
package norvora.util.type;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list of values of one class. */
public class ValueList<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Class<T> type;

  private final List<T> values = new ArrayList<>();

  public ValueList(final Class<T> type) {
    this.type = type;
  }

  /** Adds the value itself, not a copy. */
  public void addRef(final T value) {
    values.add(value);
  }

  public void add(final T value) {
    values.add(value);
  }

  public void addAll(final Collection<? extends T> more) {
    values.addAll(more);
  }

  /** The values as an array. */
  @SuppressWarnings("unchecked")
  public T[] items() {
    return values.toArray((T[]) Array.newInstance(type, values.size()));
  }
}
