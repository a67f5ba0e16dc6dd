// Stand-in for the host's business object information factory.
package norvora.util.ctm.bom.businessobjectinformation;

/** The one business object information factory. */
public final class BusinessObjectInformationFactoryImpl
  implements BusinessObjectInformationFactory {

  private static final BusinessObjectInformationFactoryImpl kInstance =
    new BusinessObjectInformationFactoryImpl();

  private BusinessObjectInformationFactoryImpl() {
  }

  public static BusinessObjectInformationFactory get() {
    return kInstance;
  }

  @Override
  public BusinessObjectInformation createBusinessObjectInformation(final Long id,
    final String name, final String type) {
    return new BusinessObjectInformation(id, name, type);
  }

  @Override
  public HomePageParameter createHomePageParameter(final String name, final String value) {
    return new HomePageParameter(name, value);
  }
}
