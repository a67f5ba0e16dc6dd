// Stand-in for the host's per-area trace level.
package norvora.core.sl.infrastructure.logging.impl;

import norvora.util.resources.Trace;

/** The trace level of one application area, read from its system property on each call. */
public class ApplicationAreaLogLevel {

  private final String property;

  private final String defaultLevel;

  public ApplicationAreaLogLevel(final String property, final String defaultLevel) {
    this.property = property;
    this.defaultLevel = defaultLevel;
  }

  /** True when the area traces at the given level or above. */
  public boolean traceAtLeast(final String level) {
    return Trace.kLevels.indexOf(System.getProperty(property, defaultLevel))
      >= Trace.kLevels.indexOf(level);
  }
}
