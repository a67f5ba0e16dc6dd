/*
 * Exposes PCR configurations as one business-object type to the AbstractBOM framework. The
 * information methods read non-superseded configurations through the injected DAO, and each takes
 * the configuration ID from the business object key. getInitialBO starts the entity tree by
 * handing back a configuration builder with only its ID set; that builder supplies its
 * range-mapping children itself. getDependentBusinessObjectIdentifiers and
 * getBusinessObjectDependencyHeaderElement report the same three kinds of dependency: code tables,
 * the CER rule set the configuration names, and the user who created it. Every method that reads
 * the DAO relies on the constructor having injected it first.
 */
package norvora.casepcr.bom.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.casepcr.codetable.PCRCLASSIFICATION;
import norvora.casepcr.codetable.PCRSTATUS;
import norvora.casepcr.codetable.PCRTYPE;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.RECORDSTATUS;
import norvora.core.bom.impl.OrganisationBOConst;
import norvora.core.fact.UsersFactory;
import norvora.core.intf.Users;
import norvora.core.sl.infrastructure.bom.creole.ruleset.impl.RuleSetBOMConst;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.message.impl.PCRBUSINESSOBJECTTYPENAMEExceptionCreator;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactory;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * PCR BOM implementation
 */
public class PCRBOMImpl extends AbstractBOM {

  /**
   * Built once when the class loads, so the display name is localised with the program locale in
   * force at that moment and does not follow later locale changes.
   */
  private static final BusinessObjectType PCR_BOM_TYPE = BusinessObjectIdentifierFactoryImpl.get()
    .createBusinessObjectType(PCRBusinessObjectConst.kPCRBusinessObjectType, PCRBUSINESSOBJECTTYPENAMEExceptionCreator.INF_PCR_BUSINESS_OBJECT_NAME()
      .getMessage(
        TransactionInfo.getProgramLocale()));

  /**
   * A provider rather than a single instance, so each getInitialBO call gets its own builder and
   * setting its ID cannot affect a builder handed out earlier.
   */
  @Inject
  private Provider<PCRConfigurationEntityBOBuilder> pcrConfigurationEntityBOProvider;

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  public PCRBOMImpl() {

    // This object is created with new rather than by Guice, so the @Inject fields stay null until
    // this call fills them; any method that reads the DAO before then would fail.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getName() {

    return PCRBusinessObjectConst.kPCRBusinessObjectType;
  }

  @Override
  public int getOffset() {

    return PCRBusinessObjectConst.kPCR_OffSet;
  }

  @Override
  @SuppressWarnings("deprecation")
  public BusinessObjectType getType() {

    return PCR_BOM_TYPE;
  }

  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {

    final ArrayList<BusinessObjectInformation> boInformationList = new ArrayList<>();

    // Superseded configurations are left out, so only current configurations appear in the list,
    // each with its ID, its name and this object's type name.
    final List<PCRConfiguration> pcrConfigurationList = this.pcrConfigurationDAO.listNonSuperseded();
    for (final PCRConfiguration pcrConfiguration : pcrConfigurationList) {

      boInformationList.add(
        super.createBusinessObjectInformation(pcrConfiguration.getID(),
          pcrConfiguration.getName(), getType().get()));
    }

    return boInformationList;
  }

  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // The key must be the decimal text of a configuration ID; for example, key "42" loads
    // configuration 42, while non-numeric text makes Long.parseLong throw NumberFormatException.
    final PCRConfiguration pcrConfiguration = this.pcrConfigurationDAO.get(
      Long.parseLong(boIdentifier.getBusinessObjectKey().get()));
    return super.createBusinessObjectInformation(pcrConfiguration.getID(),
      pcrConfiguration.getName(), getType().get());
  }

  @Override
  public String getHomePage() {

    return PCRBusinessObjectConst.kPCRBOHomePage;
  }

  @Override
  public Set<HomePageParameter> getHomePageParameters(
    final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    final BusinessObjectInformationFactory bOInformationFactory = BusinessObjectInformationFactoryImpl.get();

    // The home page receives the key under the name pcrConfigurationID so it can open this
    // configuration; the value comes from the key's toString() rather than its get().
    final HomePageParameter pcrContextConfigurationParameter = bOInformationFactory.createHomePageParameter(
      PCRBusinessObjectConst.kPCRConfigurationPrimaryKey,
      boIdentifier.getBusinessObjectKey().toString());

    final Set<HomePageParameter> homePageParameterSet = new HashSet<>();
    homePageParameterSet.add(pcrContextConfigurationParameter);
    return homePageParameterSet;
  }

  /**
   * Return the initial AbstractBOBuilder object for the given Identifier.
   *
   * @param boIdentifier, business object identifier
   *
   * @return The AbstractBOBuilder object for the given BusinessObjectIdentifier.
   */
  @Override
  protected AbstractBOBuilder getInitialBO(
    final BusinessObjectIdentifier boIdentifier) {

    // Only the ID is set here; the range mappings under this configuration come from the builder's
    // own getChildBOs.
    final PCRConfigurationEntityBOBuilder pcrConfigurationEntityBO = this.pcrConfigurationEntityBOProvider.get();
    pcrConfigurationEntityBO.setID(
      Long.parseLong(boIdentifier.getBusinessObjectKey().get()));
    return pcrConfigurationEntityBO;
  }

  @Override
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // LinkedHashSet keeps insertion order, so the code tables come first, then the rule set, then
    // the user, and any duplicate identifier is stored once.
    final Set<BusinessObjectIdentifier> dependentBOIdentifiers = new LinkedHashSet<>();
    final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();

    // These five code tables are added for every configuration, whatever values the configuration
    // itself holds.
    addCodeTableBusinessTypeDependency(dependentBOIdentifiers,
      RECORDSTATUS.TABLENAME);

    addCodeTableBusinessTypeDependency(dependentBOIdentifiers,
      PCRSTATUS.TABLENAME);

    addCodeTableBusinessTypeDependency(dependentBOIdentifiers,
      CASETYPECODE.TABLENAME);

    addCodeTableBusinessTypeDependency(dependentBOIdentifiers,
      PCRCLASSIFICATION.TABLENAME);

    addCodeTableBusinessTypeDependency(dependentBOIdentifiers,
      PCRTYPE.TABLENAME);

    final PCRConfiguration pcrConfiguration = this.pcrConfigurationDAO.get(
      Long.parseLong(boIdentifier.getBusinessObjectKey().get()));

    // The rule set is identified by its name, so the rule set key is the configuration's rule set
    // name text.
    final BusinessObjectKey cerRuleSetBoKey = boIdentifierFactory.createBusinessObjectKey(
      pcrConfiguration.getRuleSetName());

    dependentBOIdentifiers.add(boIdentifierFactory.createBusinessObjectIdentifier(
      RuleSetBOMConst.kCERRuleSetBOType, cerRuleSetBoKey));

    /**
     * Add the user who created the configuration as a dependent business
     * object, if that user's record is active.
     */
    final UsersKey usersKey = new UsersKey();
    // The user is looked up by the creator's user name; only a record with status NORMAL becomes a
    // dependency, so a configuration created by a user whose record has any other status has no
    // user dependency.
    final Users usersObj = UsersFactory.newInstance();
    usersKey.userName = pcrConfiguration.getCreatedBy();
    final UsersDtls usersDtls = usersObj.read(usersKey);
    if (RECORDSTATUS.NORMAL.equals(usersDtls.statusCode)) {

      final BusinessObjectKey userBoKey = boIdentifierFactory.createBusinessObjectKey(
        usersDtls.userName);
      final BusinessObjectIdentifier userBoIdentifier = boIdentifierFactory.createBusinessObjectIdentifier(
        OrganisationBOConst.kUserBOType, userBoKey);
      if (!dependentBOIdentifiers.contains(userBoIdentifier)) {
        dependentBOIdentifiers.add(userBoIdentifier);
      }
    }

    return dependentBOIdentifiers;
  }

  @Override
  protected Element getBusinessObjectDependencyHeaderElement(
    final BusinessObjectIdentifier boIdentifier, final Document document) {

    // The header always lists the same three dependency types in this fixed order, whatever
    // dependencies this configuration actually has.
    final Element boDependencyHeader = document.createElement(
      "BusinessObjectDependencyHeader");

    boDependencyHeader.appendChild(this.addDependencyHeaderElement(
      boIdentifier, document, "Codetable"));

    boDependencyHeader.appendChild(this.addDependencyHeaderElement(
      boIdentifier, document, "User"));

    boDependencyHeader.appendChild(this.addDependencyHeaderElement(
      boIdentifier, document,
      RuleSetBOMConst.kCERRuleSetBOType.get()));

    return boDependencyHeader;
  }

  /**
   * Helper method to create a DependentBusinessObject element holding a
   * DependentBusinessObjectType element for the specified bo type.
   *
   * @param boIdentifier The business object identifier of which dependent business object header element is added.
   * @param document The XML document used to create the elements.
   * @param dependentBOType The Business object type of the dependency.
   *
   * @return An XML element for DependentBusinessObject.
   */
  private Element addDependencyHeaderElement(
    final BusinessObjectIdentifier boIdentifier, final Document document,
    final String dependentBOType) {

    // Produces a DependentBusinessObject element whose only child is a DependentBusinessObjectType
    // element holding the type name as text; the returned element is not yet attached, so the
    // caller must append it.
    final Element dependentBo = document.createElement(
      PCRBusinessObjectConst.kDependentBusinessObject);

    final Element dependentBoType = document.createElement(
      "DependentBusinessObjectType");

    dependentBoType.appendChild(document.createTextNode(dependentBOType));
    dependentBo.appendChild(dependentBoType);

    return dependentBo;
  }

}
