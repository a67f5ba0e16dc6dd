// Stand-in for the host's modifiable entity contract.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/** An entity whose row can be modified under an optimistic lock. */
public interface OptimisticLockModifiable {

  /**
   * Validates the entity and writes its row.
   *
   * @param versionNo the version the caller read, or null to write over the version the entity holds
   */
  void modify(Integer versionNo) throws InformationalException;
}
