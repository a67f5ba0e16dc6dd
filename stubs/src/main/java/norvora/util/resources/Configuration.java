// Stand-in for the host's configuration properties.
package norvora.util.resources;

/**
 * Application properties, read from the system properties.
 */
public final class Configuration {

  private Configuration() {
  }

  public static boolean getBooleanProperty(final String name, final boolean defaultValue) {
    final String value = System.getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  /** The most rows a list search returns: norvora.readmulti.max, default 1000. */
  public static int getReadMultiMax() {
    return Integer.getInteger("norvora.readmulti.max", 1000);
  }
}
