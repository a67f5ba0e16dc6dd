// Stand-in for the host's description of a database operation.
package norvora.util.dataaccess;

/**
 * Names one database operation for DataAccess: its kind ("insert", "read", "readmulti", "modify",
 * "remove" or "ns"), its entity (the table), and what the kind needs. Audit flags, the audit helper,
 * the optimistic-locking and last-updated flags and the key set name are accepted and not used: the
 * stand-in keeps no audit trail, always locks optimistically on modify and has one key sequence.
 */
public class DatabaseMetaData {

  /** The struct a read returns, or DataAccess.kNoResultClass. */
  final Class<?> resultClass;

  final String kind;

  final String entityName;

  /** Insert: the dtls field that gets the next key, or "" to keep the dtls' key. */
  final String keyField;

  /** Readmulti: the ORDER BY columns, or DataAccess.kNoOrderClause. */
  final String orderClause;

  /** "ns": the statement as written. */
  final String sql;

  /** An insert. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argumentClass,
    final Class<?> argument2Class, final String kind, final String entityName,
    final String operationName, final boolean audit, final AuditMappingsHelper auditHelper,
    final boolean optimisticLocking, final String keyField, final String keySetName,
    final boolean lastUpdated) {
    this(resultClass, kind, entityName, keyField, DataAccess.kNoOrderClause, "");
  }

  /** A modify. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argumentClass,
    final Class<?> argument2Class, final String kind, final String entityName,
    final String operationName, final boolean audit, final AuditMappingsHelper auditHelper,
    final boolean optimisticLocking, final boolean lastUpdated) {
    this(resultClass, kind, entityName, "", DataAccess.kNoOrderClause, "");
  }

  /** A read or a remove. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argumentClass,
    final Class<?> argument2Class, final String kind, final String entityName,
    final String operationName, final boolean audit, final AuditMappingsHelper auditHelper,
    final boolean lastUpdated) {
    this(resultClass, kind, entityName, "", DataAccess.kNoOrderClause, "");
  }

  /**
   * A readmulti. The where clause is accepted and not used: the module gives none, and the key
   * struct's fields make the WHERE.
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argumentClass,
    final Class<?> argument2Class, final String kind, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final String whereClause) {
    this(resultClass, kind, entityName, "", orderClause, "");
  }

  /** An "ns" operation: the given SQL. */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> argumentClass,
    final Class<?> argument2Class, final String kind, final String entityName,
    final String operationName, final boolean audit, final String sql) {
    this(resultClass, kind, entityName, "", DataAccess.kNoOrderClause, sql);
  }

  private DatabaseMetaData(final Class<?> resultClass, final String kind, final String entityName,
    final String keyField, final String orderClause, final String sql) {
    this.resultClass = resultClass;
    this.kind = kind;
    this.entityName = entityName;
    this.keyField = keyField;
    this.orderClause = orderClause;
    this.sql = sql;
  }
}
