// Stand-in for the host's event handler.
package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Handles raised events. Handlers are listed in
 * META-INF/services/norvora.util.events.impl.EventHandler; one that is also an
 * {@link EventFilter} is given only the events it accepts, any other is given every event.
 */
public interface EventHandler {

  void eventRaised(Event event) throws AppException, InformationalException;
}
