// Stand-in for the host's string helper.
package norvora.util.type;

/** String tests. */
public final class StringHelper {

  private StringHelper() {
  }

  /** True for null and for "". */
  public static boolean isEmpty(final String value) {
    return value == null || value.isEmpty();
  }
}
