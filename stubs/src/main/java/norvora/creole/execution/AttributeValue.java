// Stand-in for the host's rule object attribute value.
package norvora.creole.execution;

import java.util.function.Supplier;

/**
 * The value of one attribute of a rule object: given by {@link #specifyValue}, or else derived on
 * first read and kept.
 */
public class AttributeValue<T> {

  private final Supplier<T> derivation;

  private T value;

  /** Whether the value was specified or derived already. */
  private boolean known;

  /** @param derivation computes the value when it is read without having been specified */
  public AttributeValue(final Supplier<T> derivation) {
    this.derivation = derivation;
  }

  public T getValue() {
    if (!known) {
      value = derivation.get();
      known = true;
    }
    return value;
  }

  public void specifyValue(final T specifiedValue) {
    value = specifiedValue;
    known = true;
  }
}
