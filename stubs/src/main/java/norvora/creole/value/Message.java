// Stand-in for the host's rules message value.
package norvora.creole.value;

import java.util.Locale;

/**
 * A message a rule gives, readable in a locale.
 */
public interface Message {

  String toLocale(Locale locale);
}
