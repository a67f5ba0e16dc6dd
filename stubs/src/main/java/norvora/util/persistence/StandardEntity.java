// Stand-in for the host's standard entity contract.
package norvora.util.persistence;

/** An entity stored as one row with a key and a version number. */
public interface StandardEntity {

  Long getID();

  int getVersionNo();
}
