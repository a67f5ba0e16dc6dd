// Stand-in for the host's delete business object manager.
package norvora.util.ctm.bom;

/** A business object manager whose objects can be removed; it adds no members here. */
public interface DeleteBOM {
}
