// Stand-in for the host's organisation business object constants.
package norvora.core.bom.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/** Business object types of the organisation. */
public final class OrganisationBOConst {

  /** A user, keyed by user name. */
  public static final BusinessObjectType kUserBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType("User", "User");

  private OrganisationBOConst() {
  }
}
