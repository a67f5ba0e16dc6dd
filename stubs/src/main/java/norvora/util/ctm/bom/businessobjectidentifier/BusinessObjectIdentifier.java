// Stand-in for the host's business object identifier.
package norvora.util.ctm.bom.businessobjectidentifier;

import java.util.Objects;

/** Names one business object: its type and its key. */
public final class BusinessObjectIdentifier {

  private final BusinessObjectType businessObjectType;

  private final BusinessObjectKey businessObjectKey;

  BusinessObjectIdentifier(final BusinessObjectType businessObjectType,
    final BusinessObjectKey businessObjectKey) {
    this.businessObjectType = businessObjectType;
    this.businessObjectKey = businessObjectKey;
  }

  public BusinessObjectType getBusinessObjectType() {
    return businessObjectType;
  }

  public BusinessObjectKey getBusinessObjectKey() {
    return businessObjectKey;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectIdentifier
      && businessObjectType.equals(((BusinessObjectIdentifier) other).businessObjectType)
      && businessObjectKey.equals(((BusinessObjectIdentifier) other).businessObjectKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(businessObjectType, businessObjectKey);
  }

  @Override
  public String toString() {
    return businessObjectType.get() + ":" + businessObjectKey;
  }
}
