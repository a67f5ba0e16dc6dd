// Stand-in for the host's kinds of rule object storage.
package norvora.creole.storage.hybrid;

/** Where a {@link HybridDataStorage} keeps a rule object. */
public enum DataStorageType {
  IN_MEMORY, DATABASE
}
