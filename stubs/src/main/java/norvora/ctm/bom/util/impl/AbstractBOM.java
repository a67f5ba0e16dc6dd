// Stand-in for the host's business object manager base.
package norvora.ctm.bom.util.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The host's side of a business object manager: it exports a business object as the XML of its
 * builder tree, imports such a document, and lists its dependencies.
 *
 * <p>The exported document holds one element per builder, named by
 * {@link AbstractBOBuilder#getName()}, with the builder's class in the {@code builder} attribute
 * and its ID in the {@code id} attribute. Inside it come one element per public dtls field,
 * holding the value as text (a zero date as ""), then the elements of the child builders. On
 * import the ID is taken from the dtls through the entity adapter's getKey.
 */
public abstract class AbstractBOM implements ReadAndUpsertBOM, InformationalBOM, SecurityBOM,
  DeleteBOM, DependentBOM, ExistenceBOM {

  private static final String kBuilderAttribute = "builder";

  private static final String kIDAttribute = "id";

  private static final BusinessObjectType kCodeTableBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType("Codetable", "Code Table");

  protected BusinessObjectInformation createBusinessObjectInformation(final Long id,
    final String name, final String type) {
    return BusinessObjectInformationFactoryImpl.get().createBusinessObjectInformation(id, name,
      type);
  }

  /** Adds the code table of the given name as a dependency. */
  protected void addCodeTableBusinessTypeDependency(
    final Set<BusinessObjectIdentifier> identifiers, final String tableName) {
    final BusinessObjectIdentifierFactory factory = BusinessObjectIdentifierFactoryImpl.get();
    identifiers.add(factory.createBusinessObjectIdentifier(kCodeTableBOType,
      factory.createBusinessObjectKey(tableName)));
  }

  /** The builder of the object's top row, with its ID set. */
  protected abstract AbstractBOBuilder getInitialBO(BusinessObjectIdentifier identifier);

  /** The root element of the dependency document, made in the given document. */
  protected abstract Element getBusinessObjectDependencyHeaderElement(
    BusinessObjectIdentifier identifier, Document document);

  @Override
  public Document read(final BusinessObjectIdentifier identifier) {
    final Document document = newDocument();
    document.appendChild(toElement(getInitialBO(identifier), document));
    return document;
  }

  /**
   * Stores every row of the document in one transaction, parents before their children: a row
   * that exists already is modified over the stored version, a new one goes through the builder's
   * insertDtls(). When validation errors were collected, or anything fails, nothing is kept.
   */
  @Override
  public void upsert(final Document document) throws InformationalException {
    DatabaseConnection.inTransaction(() -> {
      upsertRow(document.getDocumentElement());
      ValidationHelper.failOperation();
      return null;
    });
  }

  /**
   * The dependency header element as the root, holding after its own content one
   * {@code DependentBusinessObjectIdentifier} element per dependency, with its type code and key
   * in the {@code type} and {@code key} attributes.
   */
  @Override
  public Document getDependencies(final BusinessObjectIdentifier identifier)
    throws AppException, InformationalException {
    final Document document = newDocument();
    final Element header = getBusinessObjectDependencyHeaderElement(identifier, document);
    document.appendChild(header);
    for (final BusinessObjectIdentifier dependency
      : getDependentBusinessObjectIdentifiers(identifier)) {
      final Element element = document.createElement("DependentBusinessObjectIdentifier");
      element.setAttribute("type", dependency.getBusinessObjectType().get());
      element.setAttribute("key", dependency.getBusinessObjectKey().get());
      header.appendChild(element);
    }
    return document;
  }

  private static Document newDocument() {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** The element of a builder and, inside it, those of its child builders. */
  private static Element toElement(final AbstractBOBuilder builder, final Document document) {
    final Element element = document.createElement(builder.getName());
    element.setAttribute(kBuilderAttribute, builder.getClass().getName());
    if (builder instanceof AbstractEntityBOBuilder<?, ?> entityBuilder) {
      element.setAttribute(kIDAttribute, String.valueOf(entityBuilder.getID()));
      final Object dtls = entityBuilder.getDtls();
      try {
        for (final Field field : dtls.getClass().getFields()) {
          if (!Modifier.isStatic(field.getModifiers())) {
            final Element fieldElement = document.createElement(field.getName());
            fieldElement.setTextContent(Objects.toString(field.get(dtls), ""));
            element.appendChild(fieldElement);
          }
        }
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
    }
    for (final AbstractBOBuilder child : builder.getChildBOs()) {
      element.appendChild(toElement(child, document));
    }
    return element;
  }

  /** Stores the row of the element through a builder of its class, then its child rows. */
  private static void upsertRow(final Element row) {
    final AbstractBOBuilder builder;
    try {
      builder = (AbstractBOBuilder) GuiceWrapper.getInjector()
        .getInstance(Class.forName(row.getAttribute(kBuilderAttribute)));
    } catch (final ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
    if (builder instanceof AbstractEntityBOBuilder<?, ?> entityBuilder) {
      storeDtls(entityBuilder, row);
    }
    for (final Element child : childElements(row)) {
      if (child.hasAttribute(kBuilderAttribute)) {
        upsertRow(child);
      }
    }
  }

  /** Fills fresh dtls from the field elements of the row, and modifies or inserts them. */
  private static <K, D> void storeDtls(final AbstractEntityBOBuilder<K, D> builder,
    final Element row) {
    final EntityAdapter<K, D> adapter = builder.getEntityAdapter();
    final D dtls = adapter.newDetails();
    try {
      for (final Element fieldElement : childElements(row)) {
        if (!fieldElement.hasAttribute(kBuilderAttribute)) {
          final Field field = dtls.getClass().getField(fieldElement.getTagName());
          field.set(dtls, parseValue(field.getType(), fieldElement.getTextContent()));
        }
      }
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
    builder.setID(adapter.getKey(dtls));
    builder.setDtls(dtls);
    final D stored = readStored(adapter, builder.getID());
    if (stored == null) {
      builder.insertDtls();
    } else {
      adapter.modifyWithOptimisticLock(dtls, adapter.getVersionNo(stored));
    }
  }

  /** The stored row of the ID, or null when there is none. */
  private static <K, D> D readStored(final EntityAdapter<K, D> adapter, final K id) {
    try {
      return adapter.read(id, false);
    } catch (final AppRuntimeException e) {
      if (e.getCause() instanceof RecordNotFoundException) {
        return null;
      }
      throw e;
    }
  }

  /** A field value from its exported text. */
  private static Object parseValue(final Class<?> type, final String text) {
    if (type == long.class) {
      return Long.valueOf(text);
    } else if (type == int.class) {
      return Integer.valueOf(text);
    } else if (type == boolean.class) {
      return Boolean.valueOf(text);
    } else if (type == Date.class) {
      return text.isEmpty() ? Date.kZeroDate : new Date(LocalDate.parse(text));
    } else if (type == DateTime.class) {
      return text.isEmpty() ? DateTime.kZeroDateTime : new DateTime(LocalDateTime.parse(text));
    }
    return text;
  }

  private static List<Element> childElements(final Element parent) {
    final List<Element> elements = new ArrayList<>();
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element element) {
        elements.add(element);
      }
    }
    return elements;
  }
}
