// Stand-in for the host's standard DAO.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * Makes entities through the injector (which follows the interface's @ImplementedBy) and gives each
 * its adapter and its row.
 *
 * @param <T> the entity interface; its implementation extends SingleTableEntityImpl&lt;D&gt;
 * @param <D> the details struct
 */
public class StandardDAOImpl<T, D> implements StandardDAO<T> {

  private final EntityAdapter<Long, D> adapter;

  private final Class<T> entityInterface;

  protected StandardDAOImpl(final EntityAdapter<Long, D> adapter, final Class<T> entityInterface) {
    this.adapter = adapter;
    this.entityInterface = entityInterface;
  }

  @Override
  public T newInstance() {
    final T entity = wrap(adapter.newDetails());
    ((SingleTableEntityImpl<?>) entity).setNewInstanceDefaults();
    return entity;
  }

  @Override
  public T get(final Long id) {
    return wrap(adapter.read(id, false));
  }

  /** The entities of rows already read; the list can be changed. */
  protected List<T> newList(final D[] rows) {
    final List<T> entities = new ArrayList<>();
    for (final D dtls : rows) {
      entities.add(wrap(dtls));
    }
    return entities;
  }

  /** The entities of rows already read, in a list that cannot be changed. */
  protected List<T> newUnmodifiableList(final D[] rows) {
    return Collections.unmodifiableList(newList(rows));
  }

  /** A new entity holding the given row. */
  @SuppressWarnings("unchecked")
  private T wrap(final D dtls) {
    final T entity = GuiceWrapper.getInjector().getInstance(entityInterface);
    ((SingleTableEntityImpl<D>) entity).setEntityRow(adapter, dtls);
    return entity;
  }
}
