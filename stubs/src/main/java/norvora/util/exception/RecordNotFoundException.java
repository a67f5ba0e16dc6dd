// Stand-in for the host's record-not-found error.
package norvora.util.exception;

/**
 * No row matched the key of a read.
 */
public class RecordNotFoundException extends AppException {

  private static final long serialVersionUID = 1L;

  private static final CatalogEntry kRecordNotFound = new CatalogEntry("INFRASTRUCTURE",
    "ERR_RECORD_NOT_FOUND", "No {0} record was found for {1}.");

  public RecordNotFoundException(final String entity, final String key) {
    super(kRecordNotFound, entity, key);
  }
}
