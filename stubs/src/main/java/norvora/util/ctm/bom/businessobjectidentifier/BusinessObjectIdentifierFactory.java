// Stand-in for the host's business object identifier factory.
package norvora.util.ctm.bom.businessobjectidentifier;

/** Makes business object types, keys and identifiers. */
public interface BusinessObjectIdentifierFactory {

  BusinessObjectType createBusinessObjectType(String type, String displayName);

  BusinessObjectKey createBusinessObjectKey(String key);

  BusinessObjectIdentifier createBusinessObjectIdentifier(BusinessObjectType type,
    BusinessObjectKey key);
}
