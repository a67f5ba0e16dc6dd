// Stand-in for the host's date range.
package norvora.util.type;

import java.time.LocalDate;

import norvora.util.exception.AppException;
import norvora.util.exception.CatalogEntry;
import norvora.util.persistence.ValidationHelper;

/**
 * A range of dates, both ends included. A zero end date means the range never ends.
 */
public final class DateRange {

  private static final CatalogEntry kStartDateMissing = new CatalogEntry("INFRASTRUCTURE",
    "ERR_FV_START_DATE_MUST_BE_ENTERED", "The start date must be entered.");

  private static final CatalogEntry kEndBeforeStart = new CatalogEntry("INFRASTRUCTURE",
    "ERR_XFV_END_DATE_BEFORE_START_DATE", "The end date must not be before the start date.");

  private final Date start;

  private final Date end;

  public DateRange(final Date start, final Date end) {
    this.start = start;
    this.end = end;
  }

  public Date start() {
    return start;
  }

  public Date end() {
    return end;
  }

  /** Adds a validation error when there is no start date. */
  public void validateStarted() {
    if (start.isZero()) {
      ValidationHelper.addValidationError(new AppException(kStartDateMissing));
    }
  }

  /** Adds a validation error when the end date lies before the start date. */
  public void validateRange() {
    if (!start.isZero() && !end.isZero()
      && end.asLocalDate().isBefore(start.asLocalDate())) {
      ValidationHelper.addValidationError(new AppException(kEndBeforeStart));
    }
  }

  /** True when some date lies in both ranges. */
  public boolean overlapsWith(final DateRange other) {
    return !after(start, other.end) && !after(other.start, end);
  }

  /** True when the date lies in this range. */
  public boolean contains(final Date date) {
    return !after(start, date) && !after(date, end);
  }

  /** True when date a lies after end date b; nothing lies after an open end. */
  private static boolean after(final Date a, final Date b) {
    final LocalDate day = a.isZero() ? LocalDate.MIN : a.asLocalDate();
    return !b.isZero() && day.isAfter(b.asLocalDate());
  }
}
