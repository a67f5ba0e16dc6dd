// Stand-in for the host's date-time value.
package norvora.util.type;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Objects;

/** A point in time; the zero date-time stands for "not set". */
public final class DateTime implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final DateTime kZeroDateTime = new DateTime(null);

  private final LocalDateTime value;

  /** A date-time, or the zero date-time for null. */
  public DateTime(final LocalDateTime value) {
    this.value = value;
  }

  public static DateTime getCurrentDateTime() {
    return new DateTime(LocalDateTime.now());
  }

  /** The date-time, or null for the zero date-time. */
  public LocalDateTime asLocalDateTime() {
    return value;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof DateTime && Objects.equals(value, ((DateTime) other).value);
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
