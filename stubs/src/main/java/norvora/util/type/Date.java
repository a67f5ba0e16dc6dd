// Stand-in for the host's date value.
package norvora.util.type;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

/** A calendar date; the zero date stands for "not set". */
public final class Date implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Date kZeroDate = new Date(null);

  private final LocalDate value;

  /** A date, or the zero date for null. */
  public Date(final LocalDate value) {
    this.value = value;
  }

  public static Date getCurrentDate() {
    return new Date(LocalDate.now());
  }

  /** The date, or null for the zero date. */
  public LocalDate asLocalDate() {
    return value;
  }

  public boolean isZero() {
    return value == null;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && Objects.equals(value, ((Date) other).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  @Override
  public String toString() {
    return value == null ? "" : value.toString();
  }
}
