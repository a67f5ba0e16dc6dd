// Stand-in for the host's data access.
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.CatalogEntry;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

/**
 * Runs the database operation its DatabaseMetaData names, on the thread's connection
 * (DatabaseConnection). The table is the entity name; the columns are the public instance fields of
 * the details struct, and the fields of a key struct name the WHERE columns. Field types map to
 * columns as long BIGINT, int INT, boolean BOOLEAN, String VARCHAR, Date DATE, DateTime TIMESTAMP
 * (a zero date is NULL) and Blob BLOB. Database errors come back as AppRuntimeException.
 */
public class DataAccess {

  /** The result class of an operation that returns nothing. */
  public static final Class<?> kNoResultClass = void.class;

  /** The second argument class of an operation that takes one argument. */
  public static final Class<?> kNoArg2Class = void.class;

  public static final String kNoOrderClause = "";

  public static final String kNoWhereClause = "";

  private static final CatalogEntry kStaleRecord = new CatalogEntry("INFRASTRUCTURE",
    "ERR_STALE_RECORD", "The {0} record was changed by another user since it was read.");

  /** The INTO list of an "ns" statement, up to its FROM. */
  private static final Pattern kIntoList = Pattern.compile("(?is)\\bINTO\\b(.*?)\\bFROM\\b");

  /** A host variable, :name. */
  private static final Pattern kHostVariable = Pattern.compile(":(\\w+)");

  private final DatabaseMetaData metaData;

  DataAccess(final DatabaseMetaData metaData) {
    this.metaData = metaData;
  }

  /**
   * Runs an insert (of the dtls), a remove (by the key) or an "ns" read (of the key); the "ns" read
   * returns its one row.
   */
  public Object execute(final NotFoundIndicator notFound, final Object argument)
    throws AppException, InformationalException {
    try {
      if ("insert".equals(metaData.kind)) {
        insert(argument);
        return null;
      }
      if ("remove".equals(metaData.kind)) {
        final List<Field> keys = fields(argument.getClass());
        update("DELETE FROM " + metaData.entityName + where(keys), values(keys, argument));
        return null;
      }
      return readNs(notFound, argument);
    } catch (final SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * A read: the row of the key. Not found: RecordNotFoundException, or, given an indicator, the
   * indicator is set and null returned.
   */
  public Object execute(final NotFoundIndicator notFound, final Object key, final boolean forUpdate)
    throws AppException, InformationalException {
    final List<Field> columns = fields(metaData.resultClass);
    final List<Field> keys = fields(key.getClass());
    return readOne(notFound, "SELECT " + names(columns) + " FROM " + metaData.entityName
      + where(keys) + (forUpdate ? " FOR UPDATE" : ""), columns, values(keys, key));
  }

  /**
   * A modify: writes the details to the row of the key, only if its versionNo still equals the
   * details' versionNo; then both hold versionNo + 1. No row changed: a stale-record AppException.
   */
  public Object execute(final NotFoundIndicator notFound, final Object key, final Object details)
    throws AppException, InformationalException {
    try {
      final List<Field> columns = fields(details.getClass());
      final List<Field> keys = fields(key.getClass());
      final Field versionNo = details.getClass().getField("versionNo");
      final int readVersion = versionNo.getInt(details);
      versionNo.setInt(details, readVersion + 1);
      final List<Object> parameters = values(columns, details);
      parameters.addAll(values(keys, key));
      parameters.add(readVersion);
      final String set = columns.stream().map(column -> column.getName() + " = ?")
        .collect(Collectors.joining(", "));
      if (update("UPDATE " + metaData.entityName + " SET " + set + where(keys)
        + " AND versionNo = ?", parameters) == 0) {
        versionNo.setInt(details, readVersion);
        throw new AppException(kStaleRecord, metaData.entityName);
      }
      return null;
    } catch (final SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** A readmulti: each row of the key, in the order clause's order, to the operation. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Object execute(final NotFoundIndicator notFound, final Object key,
    final ReadmultiOperation operation, final boolean unused)
    throws AppException, InformationalException {
    final List<Field> columns = fields(metaData.resultClass);
    final List<Field> keys = fields(key.getClass());
    final String order = metaData.orderClause.isEmpty() ? "" : " ORDER BY " + metaData.orderClause;
    query("SELECT " + names(columns) + " FROM " + metaData.entityName + where(keys) + order,
      values(keys, key), columns, operation);
    return null;
  }

  /** Puts the next key into the key field, when one is named, then inserts the dtls. */
  private void insert(final Object dtls) throws SQLException, ReflectiveOperationException {
    if (!metaData.keyField.isEmpty()) {
      try (PreparedStatement statement =
        DatabaseConnection.get().prepareStatement("SELECT NEXT VALUE FOR KeySequence");
        ResultSet rows = statement.executeQuery()) {
        rows.next();
        dtls.getClass().getField(metaData.keyField).setLong(dtls, rows.getLong(1));
      }
    }
    final List<Field> columns = fields(dtls.getClass());
    update("INSERT INTO " + metaData.entityName + " (" + names(columns) + ") VALUES ("
      + columns.stream().map(column -> "?").collect(Collectors.joining(", ")) + ")",
      values(columns, dtls));
  }

  /**
   * Runs the "ns" statement: its INTO list names the result fields and is taken out; every :name
   * left binds the key field of that name.
   */
  private Object readNs(final NotFoundIndicator notFound, final Object key)
    throws AppException, ReflectiveOperationException {
    final Matcher into = kIntoList.matcher(metaData.sql);
    into.find();
    final List<Field> columns = new ArrayList<>();
    for (final String name : into.group(1).split(",")) {
      columns.add(metaData.resultClass.getField(name.trim().substring(1)));
    }
    final Matcher hostVariables = kHostVariable.matcher(into.replaceFirst("FROM"));
    final List<Object> values = new ArrayList<>();
    while (hostVariables.find()) {
      values.add(toColumn(key.getClass().getField(hostVariables.group(1)).get(key)));
    }
    return readOne(notFound, hostVariables.replaceAll("?"), columns, values);
  }

  /** The one row a statement selects. */
  private Object readOne(final NotFoundIndicator notFound, final String sql,
    final List<Field> columns, final List<Object> values) throws AppException {
    final List<Object> rows = new ArrayList<>();
    query(sql, values, columns, row -> rows.add(row) && rows.size() < 2);
    if (rows.size() > 1) {
      throw new MultipleRecordException(metaData.entityName + ": more than one row for " + values);
    }
    if (notFound != null) {
      notFound.setNotFound(rows.isEmpty());
    }
    if (rows.isEmpty() && notFound == null) {
      throw new RecordNotFoundException(metaData.entityName, values.toString());
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** Runs a select and hands each row, as a result struct filled by its columns, to the operation. */
  private void query(final String sql, final List<Object> values, final List<Field> columns,
    final ReadmultiOperation<Object> operation) {
    try (PreparedStatement statement = prepare(sql, values);
      ResultSet rows = statement.executeQuery()) {
      boolean more = true;
      while (more && rows.next()) {
        final Object row = metaData.resultClass.getConstructor().newInstance();
        for (int i = 0; i < columns.size(); i++) {
          columns.get(i).set(row, fromColumn(rows, i + 1, columns.get(i).getType()));
        }
        more = operation.operation(row);
      }
    } catch (final SQLException | ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Runs a change; the number of rows changed. */
  private static int update(final String sql, final List<Object> values) throws SQLException {
    try (PreparedStatement statement = prepare(sql, values)) {
      return statement.executeUpdate();
    }
  }

  private static PreparedStatement prepare(final String sql, final List<Object> values)
    throws SQLException {
    final PreparedStatement statement = DatabaseConnection.get().prepareStatement(sql);
    for (int i = 0; i < values.size(); i++) {
      statement.setObject(i + 1, values.get(i));
    }
    return statement;
  }

  /** The public instance fields of a struct class: its columns. */
  private static List<Field> fields(final Class<?> type) {
    return Arrays.stream(type.getFields()).filter(field -> !Modifier.isStatic(field.getModifiers()))
      .toList();
  }

  private static String names(final List<Field> columns) {
    return columns.stream().map(Field::getName).collect(Collectors.joining(", "));
  }

  /** " WHERE key1 = ? AND key2 = ?", or "" with no keys. */
  private static String where(final List<Field> keys) {
    return keys.isEmpty() ? "" : " WHERE " + keys.stream().map(key -> key.getName() + " = ?")
      .collect(Collectors.joining(" AND "));
  }

  /** The column values of the given fields of a struct. */
  private static List<Object> values(final List<Field> fields, final Object struct) {
    final List<Object> values = new ArrayList<>();
    try {
      for (final Field field : fields) {
        values.add(toColumn(field.get(struct)));
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return values;
  }

  /** A field value as a JDBC value. */
  private static Object toColumn(final Object value) {
    if (value instanceof Date date) {
      return date.asLocalDate();
    }
    if (value instanceof DateTime dateTime) {
      return dateTime.asLocalDateTime();
    }
    if (value instanceof Blob blob) {
      return blob.copyBytes();
    }
    return value;
  }

  /** A column value as a value of the field type; a NULL string is "". */
  private static Object fromColumn(final ResultSet rows, final int column, final Class<?> type)
    throws SQLException {
    if (type == long.class) {
      return rows.getLong(column);
    }
    if (type == int.class) {
      return rows.getInt(column);
    }
    if (type == boolean.class) {
      return rows.getBoolean(column);
    }
    if (type == Date.class) {
      return new Date(rows.getObject(column, LocalDate.class));
    }
    if (type == DateTime.class) {
      return new DateTime(rows.getObject(column, LocalDateTime.class));
    }
    if (type == Blob.class) {
      final byte[] bytes = rows.getBytes(column);
      return bytes == null ? Blob.kEmptyBlob : new Blob(bytes);
    }
    final String text = rows.getString(column);
    return text == null ? "" : text;
  }
}
