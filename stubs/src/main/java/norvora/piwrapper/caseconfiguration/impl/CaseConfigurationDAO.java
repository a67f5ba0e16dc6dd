// Stand-in for the host's case configuration DAO.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.Singleton;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;

/** Reads the host's CaseConfiguration table. */
@Singleton
public class CaseConfigurationDAO {

  private static final String kSelect =
    "SELECT caseConfigurationID, caseType, linkText FROM CaseConfiguration";

  /** The case configuration of this ID and case type; none: RecordNotFoundException. */
  public CaseConfiguration readByIDAndCaseType(final long id, final CASETYPECODEEntry caseType)
    throws AppException {
    final List<CaseConfiguration> found =
      select(kSelect + " WHERE caseConfigurationID = ? AND caseType = ?", id, caseType.getCode());
    if (found.isEmpty()) {
      throw new RecordNotFoundException("CaseConfiguration", id + "|" + caseType);
    }
    return found.get(0);
  }

  /** The case configurations with record status NORMAL, ordered by ID. */
  public List<CaseConfiguration> listActiveCaseConfigurations() {
    return select(kSelect + " WHERE recordStatus = ? ORDER BY caseConfigurationID, caseType",
      RECORDSTATUS.NORMAL);
  }

  private static List<CaseConfiguration> select(final String sql, final Object... values) {
    final List<CaseConfiguration> found = new ArrayList<>();
    try (PreparedStatement statement = DatabaseConnection.get().prepareStatement(sql)) {
      for (int i = 0; i < values.length; i++) {
        statement.setObject(i + 1, values[i]);
      }
      try (ResultSet rows = statement.executeQuery()) {
        while (rows.next()) {
          found.add(new CaseConfiguration(rows.getLong(1), CASETYPECODEEntry.get(rows.getString(2)),
            Objects.toString(rows.getString(3), "")));
        }
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
    return found;
  }
}
