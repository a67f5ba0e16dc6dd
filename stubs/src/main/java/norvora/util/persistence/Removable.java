// Stand-in for the host's removable entity contract.
package norvora.util.persistence;

/** An entity whose row can be deleted. */
public interface Removable {

  void remove();
}
