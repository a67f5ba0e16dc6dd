// Stand-in for the host's data access factory.
package norvora.util.dataaccess;

/** Makes the DataAccess of one operation. */
public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
