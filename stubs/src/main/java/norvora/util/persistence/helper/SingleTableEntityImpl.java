// Stand-in for the host's single-table entity base.
package norvora.util.persistence.helper;

import norvora.util.exception.InformationalException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.Removable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.ValidationHelper;

/**
 * An entity kept in one row of its table. The host's DAO (StandardDAOImpl) makes it and hands it
 * its adapter and its row; insert and modify validate it first.
 *
 * @param <D> the details struct
 */
public abstract class SingleTableEntityImpl<D>
  implements StandardEntity, Insertable, OptimisticLockModifiable, Removable {

  private EntityAdapter<Long, D> adapter;

  private D dtls;

  /** For the host's DAO only: gives the entity the adapter of its table and its row. */
  public void setEntityRow(final EntityAdapter<Long, D> entityAdapter, final D row) {
    adapter = entityAdapter;
    dtls = row;
  }

  protected D getDtls() {
    return dtls;
  }

  @Override
  public Long getID() {
    return adapter.getKey(dtls);
  }

  @Override
  public int getVersionNo() {
    return adapter.getVersionNo(dtls);
  }

  @Override
  public void insert() throws InformationalException {
    validate();
    adapter.insert(dtls);
  }

  @Override
  public void modify(final Integer versionNo) throws InformationalException {
    validate();
    if (versionNo == null) {
      adapter.modifyNoLock(dtls);
    } else {
      adapter.modifyWithOptimisticLock(dtls, versionNo);
    }
  }

  @Override
  public void remove() {
    adapter.remove(getID());
  }

  /** Runs the validations in order, then throws every error they collected as one exception. */
  private void validate() throws InformationalException {
    mandatoryFieldValidation();
    crossFieldValidation();
    crossEntityValidation();
    ValidationHelper.failOperation();
  }

  /** Checks that the required fields are given; adds errors to ValidationHelper. */
  public abstract void mandatoryFieldValidation();

  /** Checks the fields against each other; adds errors to ValidationHelper. */
  public abstract void crossFieldValidation();

  /** Checks the entity against other rows; adds errors to ValidationHelper. */
  public abstract void crossEntityValidation();

  /** Sets the defaults of an entity that is not yet inserted. */
  public abstract void setNewInstanceDefaults();
}
