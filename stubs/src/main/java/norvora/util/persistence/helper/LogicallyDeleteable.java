// Stand-in for the host's logically deleteable entity contract.
package norvora.util.persistence.helper;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.InformationalException;

/** An entity that is never deleted, only marked cancelled through its record status. */
public interface LogicallyDeleteable {

  /** The record status of the row. */
  RECORDSTATUSEntry getLifecycleState();

  /** Marks the row cancelled and modifies it under the given version (null: no version check). */
  void cancel(Integer versionNo) throws InformationalException;
}
