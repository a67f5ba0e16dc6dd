// Stand-in for the host's rules number value.
package norvora.creole.value;

import java.math.BigDecimal;

/**
 * A number a rule gives, kept exactly as written.
 */
public class CREOLENumber {

  private final BigDecimal value;

  /** @param value the number in plain decimal form, such as "45" or "4.5" */
  public CREOLENumber(final String value) {
    this.value = new BigDecimal(value);
  }

  /** The whole part of the number. */
  public int intValue() {
    return value.intValue();
  }

  /** The number in plain decimal form, as written to logs and snapshots. */
  @Override
  public String toString() {
    return value.toPlainString();
  }
}
