// Stand-in for the host's session policy that forbids recalculation.
package norvora.creole.execution.session;

/**
 * The session policy under which a value, once specified or derived, is kept and never derived
 * again. It is the only policy of this stand-in, so sessions take it as a marker.
 */
public class RecalculationsProhibited {
}
