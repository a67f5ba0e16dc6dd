// Stand-in for the host's event key struct.
package norvora.util.events.struct;

/** Names a kind of event: its class and, within the class, its type. */
public class EventKey {

  public String eventClass = "";

  public String eventType = "";
}
