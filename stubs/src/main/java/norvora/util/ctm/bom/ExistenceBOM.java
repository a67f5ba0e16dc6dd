// Stand-in for the host's existence business object manager.
package norvora.util.ctm.bom;

/** A business object manager that can tell whether its objects exist; it adds no members here. */
public interface ExistenceBOM {
}
