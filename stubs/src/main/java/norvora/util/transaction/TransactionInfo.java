// Stand-in for the host's transaction information.
package norvora.util.transaction;

/**
 * The user and locale of the running transaction, from the system properties norvora.user
 * (default admin) and norvora.locale (default en).
 */
public final class TransactionInfo {

  private TransactionInfo() {
  }

  public static String getProgramUser() {
    return System.getProperty("norvora.user", "admin");
  }

  public static String getProgramLocale() {
    return System.getProperty("norvora.locale", "en");
  }
}
