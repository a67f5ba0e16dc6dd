// Stand-in for the host's business object manager of dependencies.
package norvora.util.ctm.bom;

import java.util.Set;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;

/** Names the business objects one business object depends on. */
public interface DependentBOM {

  Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier identifier) throws AppException, InformationalException;

  /** The dependencies of the object as an XML document. */
  Document getDependencies(BusinessObjectIdentifier identifier)
    throws AppException, InformationalException;
}
