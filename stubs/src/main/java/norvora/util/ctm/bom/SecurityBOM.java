// Stand-in for the host's security business object manager.
package norvora.util.ctm.bom;

/** A business object manager whose objects have access rights; it adds no members here. */
public interface SecurityBOM {
}
