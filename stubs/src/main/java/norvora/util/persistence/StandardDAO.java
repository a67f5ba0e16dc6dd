// Stand-in for the host's standard DAO contract.
package norvora.util.persistence;

/**
 * Makes and reads the entities of one kind.
 *
 * @param <T> the entity interface
 */
public interface StandardDAO<T> {

  /** A new entity, not yet inserted, with its defaults set. */
  T newInstance();

  /** The entity of the row with this key. */
  T get(Long id);
}
