// Stand-in for the host's business object key.
package norvora.util.ctm.bom.businessobjectidentifier;

/** The key string of one business object within its type. */
public final class BusinessObjectKey {

  private final String key;

  BusinessObjectKey(final String key) {
    this.key = key;
  }

  /** The key string. */
  public String get() {
    return key;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectKey && key.equals(((BusinessObjectKey) other).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /** The key string, as {@link #get()}. */
  @Override
  public String toString() {
    return key;
  }
}
