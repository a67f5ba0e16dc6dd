// Stand-in for the host's logically deleteable single-table entity base.
package norvora.util.persistence.helper;

import java.lang.reflect.Field;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * A single-table entity whose details struct has a recordStatus field: cancelling it sets that
 * field to CANCELLED instead of deleting the row.
 *
 * @param <D> the details struct
 */
public abstract class SingleTableLogicallyDeleteableEntityImpl<D> extends SingleTableEntityImpl<D>
  implements LogicallyDeleteable {

  @Override
  public RECORDSTATUSEntry getLifecycleState() {
    try {
      return RECORDSTATUSEntry.get((String) recordStatus().get(getDtls()));
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void cancel(final Integer versionNo) throws InformationalException {
    try {
      recordStatus().set(getDtls(), RECORDSTATUSEntry.CANCELLED.getCode());
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    modify(versionNo);
  }

  private Field recordStatus() throws NoSuchFieldException {
    return getDtls().getClass().getField("recordStatus");
  }
}
