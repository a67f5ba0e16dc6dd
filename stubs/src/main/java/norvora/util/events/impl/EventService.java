// Stand-in for the host's event service.
package norvora.util.events.impl;

import java.util.ServiceLoader;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Raises events to the registered handlers. */
public final class EventService {

  private EventService() {
  }

  /**
   * Hands the event to each handler listed in
   * META-INF/services/norvora.util.events.impl.EventHandler that accepts it, in the order listed.
   */
  public static void raiseEvent(final Event event) throws AppException, InformationalException {
    for (final EventHandler handler : ServiceLoader.load(EventHandler.class)) {
      if (!(handler instanceof EventFilter) || ((EventFilter) handler).accept(event)) {
        handler.eventRaised(event);
      }
    }
  }
}
