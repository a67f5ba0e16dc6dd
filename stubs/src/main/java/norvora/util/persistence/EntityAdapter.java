// Stand-in for the host's entity adapter contract.
package norvora.util.persistence;

/**
 * Reads and writes the rows of one entity for the host's DAOs and entity classes. Errors come back
 * unchecked.
 *
 * @param <K> the key type
 * @param <D> the details (row) struct
 */
public interface EntityAdapter<K, D> {

  int getVersionNo(D dtls);

  Class<D> getDtlsClass();

  K getKey(D dtls);

  /** A new details struct with its default values. */
  D newDetails();

  D read(K id, boolean forUpdate);

  void insert(D dtls);

  void modifyNoLock(D dtls);

  void modifyWithOptimisticLock(D dtls, int versionNo);

  void remove(K id);
}
