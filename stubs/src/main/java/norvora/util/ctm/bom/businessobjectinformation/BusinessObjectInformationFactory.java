// Stand-in for the host's business object information factory.
package norvora.util.ctm.bom.businessobjectinformation;

/** Makes business object information and home page parameters. */
public interface BusinessObjectInformationFactory {

  BusinessObjectInformation createBusinessObjectInformation(Long id, String name, String type);

  HomePageParameter createHomePageParameter(String name, String value);
}
