// Stand-in for the host's rule object snapshots.
package norvora.creole.execution.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;
import norvora.creole.value.CREOLENumber;
import norvora.creole.value.ResourceMessage;
import norvora.creole.xml.LocatedElement;
import norvora.creole.xml.SimpleAttributes;
import norvora.creole.xml.SimpleContentHandler;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Writes rule objects with all their attribute values as XML, and reads them back:
 * <pre>
 * &lt;Snapshot&gt;
 *   &lt;RuleObject id="1" ruleClass="SomePCR.SomePCR"&gt;
 *     &lt;Attribute name="priorityRate" type="Number" value="45"/&gt;
 *   &lt;/RuleObject&gt;
 * &lt;/Snapshot&gt;
 * </pre>
 * A value's type is Number (a CREOLENumber), Message (a ResourceMessage) or Text (anything else,
 * read back as its text).
 */
public final class RuleObjectsSnapshot {

  private RuleObjectsSnapshot() {
  }

  /** Asks the writer to store every attribute value, the only kind of snapshot here. */
  public static class SnapshotStoreMaximum {
  }

  /** Collects rule objects and writes them as one Snapshot element. */
  public static class SnapshotWriter {

    private final List<RuleObject> ruleObjects = new ArrayList<>();

    public SnapshotWriter(final SnapshotStoreMaximum store) {
    }

    public void add(final RuleObject ruleObject) {
      ruleObjects.add(ruleObject);
    }

    /**
     * Writes the Snapshot element, deriving each attribute value not known yet.
     *
     * @param wholeDocument whether to start and end the document around it
     */
    public void writeXml(final ContentHandler contentHandler, final boolean wholeDocument)
      throws SAXException {
      final SimpleContentHandler writer = new SimpleContentHandler(contentHandler);
      if (wholeDocument) {
        contentHandler.startDocument();
      }
      writer.startElement("Snapshot", new SimpleAttributes());
      for (final RuleObject ruleObject : ruleObjects) {
        final SimpleAttributes ruleObjectAttributes = new SimpleAttributes();
        ruleObjectAttributes.addAttribute("id", String.valueOf(ruleObject.id()));
        ruleObjectAttributes.addAttribute("ruleClass", ruleObject.ruleClassName());
        writer.startElement("RuleObject", ruleObjectAttributes);
        for (final String name : ruleObject.attributeNames()) {
          final Object value = ruleObject.getAttributeValue(name).getValue();
          final SimpleAttributes attributeAttributes = new SimpleAttributes();
          attributeAttributes.addAttribute("name", name);
          attributeAttributes.addAttribute("type", value instanceof CREOLENumber ? "Number"
            : value instanceof ResourceMessage ? "Message" : "Text");
          attributeAttributes.addAttribute("value", String.valueOf(value));
          writer.startElement("Attribute", attributeAttributes);
          writer.endElement("Attribute");
        }
        writer.endElement("RuleObject");
      }
      writer.endElement("Snapshot");
      if (wholeDocument) {
        contentHandler.endDocument();
      }
    }
  }

  /**
   * A storage holding the rule objects of a Snapshot element, with their ids and stored values;
   * nothing is derived again. New rule objects get ids past the stored ones.
   */
  public static class SnapshotDataStorage extends DataStorage {

    private final Map<Long, RuleObject> ruleObjects = new HashMap<>();

    public SnapshotDataStorage(final LocatedElement snapshotElement) {
      super(new InterpretedRuleObjectFactory());
      for (final LocatedElement ruleObjectElement : snapshotElement.getChildren()) {
        final Map<String, AttributeValue<?>> attributeValues = new LinkedHashMap<>();
        for (final LocatedElement attribute : ruleObjectElement.getChildren()) {
          final Object value = readValue(attribute.getAttributeValue("type"),
            attribute.getAttributeValue("value"));
          attributeValues.put(attribute.getAttributeValue("name"),
            new AttributeValue<>(() -> value));
        }
        keep(new RuleObject(Long.parseLong(ruleObjectElement.getAttributeValue("id")),
          ruleObjectElement.getAttributeValue("ruleClass"), attributeValues), null);
      }
    }

    private static Object readValue(final String type, final String text) {
      switch (type) {
        case "Number":
          return new CREOLENumber(text);
        case "Message":
          return new ResourceMessage(text);
        default:
          return text;
      }
    }

    @Override
    public RuleObject readRuleObject(final long id) {
      return ruleObjects.get(id);
    }

    @Override
    protected void keep(final RuleObject ruleObject, final RuleClass ruleClass) {
      ruleObjects.put(ruleObject.id(), ruleObject);
      super.keep(ruleObject, ruleClass);
    }
  }
}
