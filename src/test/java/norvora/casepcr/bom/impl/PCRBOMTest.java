/*
 * Tests the business object manager registered under the name "PCR". It checks how the manager
 * lists configurations, its home page and parameters, its dependencies, and a round trip through
 * export and import. setUp resets the host and picks that manager out of the Guice-bound set. The
 * helpers build identifiers, flatten facade results into comparable strings, read texts from DOM
 * documents and edit the exported document. Stored state is compared as strings taken before and
 * after an upsert, to show that an import restores the data exactly or writes nothing.
 */
package norvora.casepcr.bom.impl;

import static norvora.casepcr.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import norvora.casepcr.TestHost;
import norvora.casepcr.entity.struct.PCRConfigurationKey;
import norvora.casepcr.facade.struct.CancelPCRConfiguration;
import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.message.casepcr.impl.BPOPCRCONFIGURATIONExceptionCreator;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactory;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class PCRBOMTest {

  /**
   * The identifier factory is shared by all tests and has no state that a test changes.
   */
  static final BusinessObjectIdentifierFactory IDS = BusinessObjectIdentifierFactoryImpl.get();

  /**
   * The information factory builds the values that the manager's results are compared against.
   */
  static final BusinessObjectInformationFactory INFO = BusinessObjectInformationFactoryImpl.get();

  AbstractBOM bom;

  @BeforeEach
  void setUp() throws Exception {
    TestHost.reset();
    // The manager is found by the name "PCR" among every ReadAndUpsertBOM bound in Guice;
    // orElseThrow makes setUp fail if none is found.
    bom = (AbstractBOM) GuiceWrapper.getInjector()
      .getInstance(Key.get(new TypeLiteral<Set<ReadAndUpsertBOM>>() {})).stream()
      .filter(b -> ((AbstractBOM) b).getName().equals("PCR")).findFirst().orElseThrow();
  }

  /**
   * The identifier has type "PCR" with an empty second argument, and the key is the ID as decimal
   * text, so 5 becomes "5".
   */
  static BusinessObjectIdentifier id(final long id) {
    return IDS.createBusinessObjectIdentifier(IDS.createBusinessObjectType("PCR", ""),
      IDS.createBusinessObjectKey("" + id));
  }

  /** The public fields of a facade struct, lists and nested structs included, as text. */
  static String s(Object o) throws Exception {
    // A ValueList is turned into a List first, so its items are flattened like any other list.
    if (o instanceof ValueList<?> l) {
      o = List.of(l.items());
    }
    String r = "{";
    if (o instanceof List<?> l) {
      for (final Object x : l) {
        r += s(x);
      }
    } else if (o instanceof Struct<?>) {
      // Only public instance fields are written, as name=value, and nested values go through s
      // again. A struct with a field a equal to 1 gives "{a=1,}".
      for (final Field f : o.getClass().getFields()) {
        r += Modifier.isStatic(f.getModifiers()) ? "" : f.getName() + "=" + s(f.get(o));
      }
    } else {
      // Any other value ends the recursion as its text followed by a comma.
      return o + ",";
    }
    return r + "}";
  }

  static String stored(final long id) throws Exception {
    final PCRConfigurationKey key = new PCRConfigurationKey();
    key.pcrConfigurationID = id;
    // The full list, the single view and the range list are joined into one snapshot, so any
    // change to the configuration or its ranges changes the string.
    return s(admin().listPCRConfiguration()) + s(admin().viewPCRConfiguration(key))
      + s(admin().listPCRRangeMapping(key));
  }

  static Set<String> texts(final Document d, final String tag) {
    final Set<String> r = new TreeSet<>();
    final NodeList l = d.getElementsByTagName(tag);
    for (int i = 0; i < l.getLength(); i++) {
      final Element e = (Element) l.item(i);
      // An element with a key attribute gives "type:key", and one without gives its text content.
      // The TreeSet sorts the results and merges duplicates.
      r.add(e.hasAttribute("key") ? e.getAttribute("type") + ":" + e.getAttribute("key")
        : e.getTextContent());
    }
    return r;
  }

  @Test
  void businessObjectsInformationHomePageAndDependencies() throws Exception {
    final long active = create(details("Active", "TestPCR"));
    // The extra user "gone" has the role RST2 and is removed again by the next reset.
    sql("INSERT INTO Users VALUES ('gone', 'RST2')");
    // The previous value of norvora.user is kept, and the finally block puts it back, or clears
    // the property if it was unset.
    final String user = System.setProperty("norvora.user", "gone");
    final long retired;
    try {
      retired = create(details("Retired", "TestPCR"));
    } finally {
      if (user == null) {
        System.clearProperty("norvora.user");
      } else {
        System.setProperty("norvora.user", user);
      }
    }
    final CancelPCRConfiguration cancel = new CancelPCRConfiguration();
    cancel.pcrConfigurationID = create(details("Cancelled", "TestPCR"));
    // The cancelled configuration is removed, so it must not appear in the expected information
    // below.
    admin().removePCRConfiguration(cancel);
    assertEquals(Set.of(INFO.createBusinessObjectInformation(active, "Active", "PCR"),
      INFO.createBusinessObjectInformation(retired, "Retired", "PCR")),
      Set.copyOf(bom.getAllBusinessObjectInformation()));
    // The size is checked separately because Set.copyOf would merge duplicate results without
    // failing.
    assertEquals(2, bom.getAllBusinessObjectInformation().size());
    assertEquals(INFO.createBusinessObjectInformation(active, "Active", "PCR"),
      bom.getBusinessObjectInformation(id(active)));
    assertEquals("PCRAdmin_viewPCRConfiguration", bom.getHomePage());
    assertEquals(Set.of(INFO.createHomePageParameter("pcrConfigurationID", "" + active)),
      bom.getHomePageParameters(id(active)));

    // The root element and the dependent object types are checked first, then the identifiers.
    final Document d = bom.getDependencies(id(active));
    assertEquals("BusinessObjectDependencyHeader", d.getDocumentElement().getTagName());
    assertEquals(Set.of("Codetable", "User", "CERRuleSet"),
      texts(d, "DependentBusinessObjectType"));
    final Set<String> deps = Set.of("Codetable:RECORDSTATUS", "Codetable:PCRSTATUS",
      "Codetable:CASETYPECODE", "Codetable:PCRCLASSIFICATION", "Codetable:PCRTYPE",
      "CERRuleSet:TestPCR");
    final Set<String> withUser = new TreeSet<>(deps);
    withUser.add("User:admin");
    // Only the configuration created under the default user lists User:admin; the one created as
    // "gone" lists no user.
    assertEquals(withUser, texts(d, "DependentBusinessObjectIdentifier"));
    assertEquals(deps,
      texts(bom.getDependencies(id(retired)), "DependentBusinessObjectIdentifier"));
  }

  @Test
  void exportThenImportIntoEmptyDatabase() throws Exception {
    final long id = create(details("Export", "TestPCR"));
    addRangesAndPublish(id);
    final String before = stored(id);
    // The export is taken before reset wipes the tables, so the upsert below is a true import into
    // an empty database.
    final Document document = bom.read(id(id));
    TestHost.reset();
    assertEquals(0, admin().listPCRConfiguration().dtls.items().length);
    bom.upsert(document);
    // The snapshot must match field for field, including IDs and versions.
    assertEquals(before, stored(id));
  }

  @Test
  void importOverlappingPublishedIsRefusedAndWritesNothing() throws Exception {
    final long id = create(details("Published", "TestPCR"));
    addRangesAndPublish(id);
    final String before = stored(id);
    // This export is a copy of a published configuration that starts today.
    final Document document = bom.read(id(id));
    set(document, "pcrConfigurationID", "" + (id + 1000));
    // Moving the ID by 1000 turns the copy into a new configuration, for example 5 becoming 1005,
    // with the same dates as the published one. The upsert must fail with the single dates-overlap
    // error.
    final InformationalException e =
      assertThrows(InformationalException.class, () -> bom.upsert(document));
    assertEquals(List.of(BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_DATES_OVERLAP().getMessage()),
      e.getErrors().stream().map(Exception::getMessage).toList());
    // The unchanged snapshot shows that the refused import wrote nothing.
    assertEquals(before, stored(id));
    // Ending before the published one starts, it is no longer refused.
    final LocalDate today = Date.getCurrentDate().asLocalDate();
    set(document, "startDate", "" + today.minusDays(9));
    set(document, "endDate", "" + today.minusDays(1));
    // Today-minus-9 to today-minus-1 ends the day before the published configuration starts, so
    // the same document is now accepted as a second configuration.
    bom.upsert(document);
    assertEquals(2, admin().listPCRConfiguration().dtls.items().length);
  }

  static void set(final Document d, final String field, final String value) {
    // Only the first element with that tag under the root is changed, so the tag must occur there
    // before any nested copy of the same name.
    d.getDocumentElement().getElementsByTagName(field).item(0).setTextContent(value);
  }
}
