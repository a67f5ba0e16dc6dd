// Stand-in for the host's rules message read from resources.
package norvora.creole.value;

import java.util.Locale;

/**
 * A message with one text, the same in every locale (the rule sets here hold English only).
 */
public class ResourceMessage implements Message {

  private final String text;

  public ResourceMessage(final String text) {
    this.text = text;
  }

  @Override
  public String toLocale(final Locale locale) {
    return text;
  }

  /** The text, as written to logs and snapshots. */
  @Override
  public String toString() {
    return text;
  }
}
