// Stand-in for the host's locale helper.
package norvora.util.resources;

/** Locale code helpers. */
public final class Locale {

  private Locale() {
  }

  /** "en_US" gives "en". */
  public static String trimToLanguageOnly(final String locale) {
    final int separator = locale.indexOf('_');
    return separator < 0 ? locale : locale.substring(0, separator);
  }
}
