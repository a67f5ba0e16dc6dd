// Stand-in for the host's trace settings.
package norvora.util.resources;

import java.util.List;
import java.util.logging.Logger;

/**
 * The server's trace level, from the system property norvora.trace (default trace_off).
 */
public final class Trace {

  /** The trace levels, lowest first. */
  public static final List<String> kLevels =
    List.of("trace_off", "trace_on", "trace_verbose", "trace_ultra_verbose");

  public static final String kTraceOn = "trace_on";

  public static final String kTraceVerbose = "trace_verbose";

  public static final Logger kTopLevelLogger = Logger.getLogger("norvora");

  private Trace() {
  }

  /** True when the server traces at the given level or above. */
  public static boolean atLeast(final String level) {
    return kLevels.indexOf(System.getProperty("norvora.trace", "trace_off"))
      >= kLevels.indexOf(level);
  }
}
