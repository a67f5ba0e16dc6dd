// Stand-in for the host's case header DAO.
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Singleton;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;

/** Reads the host's CaseHeader table. */
@Singleton
public class CaseHeaderDAO {

  /** The case of this ID; none: an AppRuntimeException wrapping RecordNotFoundException. */
  public CaseHeader get(final long id) {
    try (PreparedStatement statement = DatabaseConnection.get()
      .prepareStatement("SELECT caseType, caseConfigurationID FROM CaseHeader WHERE caseID = ?")) {
      statement.setLong(1, id);
      try (ResultSet rows = statement.executeQuery()) {
        if (!rows.next()) {
          throw new AppRuntimeException(new RecordNotFoundException("CaseHeader", "caseID " + id));
        }
        return new CaseHeader(id, CASETYPECODEEntry.get(rows.getString(1)), rows.getLong(2));
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }
}
