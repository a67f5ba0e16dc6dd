// Stand-in for the host's database connection.
package norvora.util.dataaccess;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;

import org.h2.tools.RunScript;

import norvora.util.exception.AppRuntimeException;

/**
 * One H2 connection a thread, autocommit on, to the database of system property norvora.db.url
 * (default an in-memory database). The first connection of the process runs the classpath script
 * schema/host.sql, then every classpath resource schema/module.sql.
 */
public final class DatabaseConnection {

  private static final String kDefaultUrl = "jdbc:h2:mem:casepcr;DB_CLOSE_DELAY=-1";

  private static final ThreadLocal<Connection> kConnections = new ThreadLocal<>();

  private static boolean schemaRun;

  private DatabaseConnection() {
  }

  /** The calling thread's connection. */
  public static Connection get() {
    Connection connection = kConnections.get();
    if (connection == null) {
      connection = open();
      kConnections.set(connection);
    }
    return connection;
  }

  /** Work that throws what its body throws. */
  @FunctionalInterface
  public interface Work<T, E extends Throwable> {
    T run() throws E;
  }

  /**
   * Runs the work in one transaction on the calling thread's connection: it commits when the work
   * returns and rolls back when it throws anything. Work run while a transaction is open joins it.
   */
  public static <T, E extends Throwable> T inTransaction(final Work<T, E> work) throws E {
    final Connection connection = get();
    try {
      if (!connection.getAutoCommit()) {
        return work.run();
      }
      connection.setAutoCommit(false);
      try {
        final T result = work.run();
        connection.commit();
        return result;
      } catch (final Throwable e) {
        connection.rollback();
        throw e;
      } finally {
        connection.setAutoCommit(true);
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static synchronized Connection open() {
    try {
      final Connection connection =
        DriverManager.getConnection(System.getProperty("norvora.db.url", kDefaultUrl));
      if (!schemaRun) {
        final ClassLoader loader = DatabaseConnection.class.getClassLoader();
        runScript(connection, loader.getResource("schema/host.sql"));
        for (final URL script : Collections.list(loader.getResources("schema/module.sql"))) {
          runScript(connection, script);
        }
        schemaRun = true;
      }
      return connection;
    } catch (final SQLException | IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static void runScript(final Connection connection, final URL script)
    throws SQLException, IOException {
    try (Reader reader = new InputStreamReader(script.openStream(), StandardCharsets.UTF_8)) {
      RunScript.execute(connection, reader);
    }
  }
}
