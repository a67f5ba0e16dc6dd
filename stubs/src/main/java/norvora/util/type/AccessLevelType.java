// Stand-in for the host's access levels.
package norvora.util.type;

/** The access levels of a facade. */
public enum AccessLevelType {
  EXTERNAL, INTERNAL
}
