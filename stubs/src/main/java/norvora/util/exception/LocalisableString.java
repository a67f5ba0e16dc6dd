// Stand-in for the host's localisable string.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog entry with the arguments given so far.
 */
public class LocalisableString {

  private final CatalogEntry entry;

  private final List<Object> args = new ArrayList<>();

  public LocalisableString(final CatalogEntry entry) {
    this.entry = entry;
  }

  /** Adds the next argument. */
  public LocalisableString arg(final Object value) {
    args.add(value);
    return this;
  }

  /** The text with its arguments, as a client shows it. */
  public String toClientFormattedText() {
    return entry.format(args.toArray());
  }
}
