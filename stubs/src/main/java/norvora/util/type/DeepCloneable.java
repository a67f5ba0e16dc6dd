// Stand-in for the host's deep-cloneable marker.
package norvora.util.type;

/** A value that can be handed to another process, such as a workflow, whole. */
public interface DeepCloneable {
}
