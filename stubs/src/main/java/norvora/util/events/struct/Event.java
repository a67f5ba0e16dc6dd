// Stand-in for the host's event struct.
package norvora.util.events.struct;

/** An event raised through the event service. */
public class Event {

  /** The kind of event. */
  public EventKey eventKey = new EventKey();

  /** The ID of the record the event is about, such as a case ID. */
  public long primaryEventData;
}
