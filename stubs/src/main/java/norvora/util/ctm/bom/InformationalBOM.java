// Stand-in for the host's informational business object manager.
package norvora.util.ctm.bom;

import java.util.List;
import java.util.Set;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Describes the business objects of one type: their list, each one's information and page. */
public interface InformationalBOM {

  /** The name of the manager, which is also the type code of its objects. */
  String getName();

  /**
   * The type of the objects.
   *
   * @deprecated the type code is {@link #getName()}; the type is kept for its display name.
   */
  @Deprecated
  BusinessObjectType getType();

  /** Where the type stands among the types of the server. */
  int getOffset();

  List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException;

  BusinessObjectInformation getBusinessObjectInformation(BusinessObjectIdentifier identifier)
    throws AppException, InformationalException;

  /** The page that shows one object. */
  String getHomePage();

  /** The parameters that page takes for the given object. */
  Set<HomePageParameter> getHomePageParameters(BusinessObjectIdentifier identifier)
    throws AppException, InformationalException;
}
