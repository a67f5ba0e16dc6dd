// Stand-in for the host's event filter.
package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Lets an event handler choose the events it is given. */
public interface EventFilter {

  /** True when the handler wants the event. */
  boolean accept(Event event) throws AppException, InformationalException;
}
