// Stand-in for the host's application log message.
package norvora.core.sl.infrastructure.logging.impl;

import java.util.logging.Logger;

import norvora.util.exception.LocalisableString;

import org.apache.logging.log4j.Level;

/** One message for the application log. */
public class LogMessage {

  private static final Logger kLogger = Logger.getLogger("norvora.application");

  private final LocalisableString message;

  public LogMessage(final LocalisableString message) {
    this.message = message;
  }

  /** Writes the message at the given level. */
  public void log(final Level level) {
    final java.util.logging.Level julLevel = level.isMoreSpecificThan(Level.ERROR)
      ? java.util.logging.Level.SEVERE
      : level.isMoreSpecificThan(Level.WARN) ? java.util.logging.Level.WARNING
        : level.isMoreSpecificThan(Level.INFO) ? java.util.logging.Level.INFO
          : java.util.logging.Level.FINE;
    kLogger.log(julLevel, message.toClientFormattedText());
  }
}
