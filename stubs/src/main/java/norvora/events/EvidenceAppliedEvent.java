// Stand-in for the host's evidence event keys.
package norvora.events;

import norvora.util.events.struct.EventKey;

/** The key of the event raised when evidence is applied to a case. */
public final class EvidenceAppliedEvent {

  /** Evidence was applied; the event's primary data is the case ID. */
  public static final EventKey EVIDENCE_APPLIED = new EventKey();

  static {
    EVIDENCE_APPLIED.eventClass = "EVIDENCE";
    EVIDENCE_APPLIED.eventType = "EVIDENCE_APPLIED";
  }

  private EvidenceAppliedEvent() {
  }
}
