// Stand-in for the host's date-ranged entity contract.
package norvora.util.type;

/** An entity that is in force over a range of dates. */
public interface DateRanged {

  DateRange getDateRange();
}
