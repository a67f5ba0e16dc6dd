// Stand-in for the host's entity business object builder.
package norvora.ctm.bom.util.impl;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.EntityAdapter;

/**
 * A builder for one row of an entity: its ID and its dtls, read through the entity adapter or,
 * on import, filled from the document.
 *
 * @param <K> the type of the entity's ID
 * @param <D> the entity's dtls struct
 */
public abstract class AbstractEntityBOBuilder<K, D> extends AbstractBOBuilder {

  private K id;

  private D dtls;

  /** The adapter that reads and writes the entity's rows. */
  public abstract EntityAdapter<K, D> getEntityAdapter();

  public void setID(final K id) {
    this.id = id;
  }

  public K getID() {
    return id;
  }

  /** The row's dtls; read by the ID the first time unless the import filled them. */
  protected D getDtls() {
    if (dtls == null) {
      dtls = getEntityAdapter().read(id, false);
    }
    return dtls;
  }

  /** Fills the dtls from an imported document. */
  void setDtls(final D dtls) {
    this.dtls = dtls;
  }

  /** The dtls class name without its "Dtls" suffix, e.g. PCRConfiguration. */
  protected String getEntityName() {
    final String dtlsName = getEntityAdapter().getDtlsClass().getSimpleName();
    return dtlsName.substring(0, dtlsName.length() - "Dtls".length());
  }

  protected String getInsertMethodName() {
    return "insert";
  }

  protected boolean hasAuditMappings() {
    return false;
  }

  protected boolean hasLastUpdatedField() {
    return false;
  }

  /** Inserts the dtls as they are, keeping their ID; checked exceptions come wrapped. */
  protected void insertDtls() {
    final DatabaseMetaData metaData = new DatabaseMetaData(DataAccess.kNoResultClass,
      getEntityAdapter().getDtlsClass(), DataAccess.kNoArg2Class, "insert", getEntityName(),
      getInsertMethodName(), false, null, true, "", "", hasLastUpdatedField());
    try {
      DataAccessFactory.newInstance(metaData).execute(null, getDtls());
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}
