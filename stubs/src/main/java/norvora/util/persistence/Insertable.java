// Stand-in for the host's insertable entity contract.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/** An entity that can be inserted. */
public interface Insertable {

  /** Validates the entity and inserts its row; the validation errors come as one exception. */
  void insert() throws InformationalException;
}
