// Stand-in for the host's business object type.
package norvora.util.ctm.bom.businessobjectidentifier;

/**
 * A kind of business object: its type code and the name shown for it. Two types are equal when
 * their codes are, whatever locale their display names were made in.
 */
public final class BusinessObjectType {

  private final String type;

  private final String displayName;

  BusinessObjectType(final String type, final String displayName) {
    this.type = type;
    this.displayName = displayName;
  }

  /** The type code. */
  public String get() {
    return type;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectType && type.equals(((BusinessObjectType) other).type);
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }

  @Override
  public String toString() {
    return type + " (" + displayName + ")";
  }
}
