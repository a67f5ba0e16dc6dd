// Stand-in for the host's SAX handler that builds an element tree.
package norvora.creole.xml;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a {@link LocatedElement} tree from the SAX events of one document. Element and attribute
 * names are taken as written (qualified names), so it works with parsers that are not namespace
 * aware.
 */
public class SimpleTreeCreator extends DefaultHandler {

  /** The open elements, innermost first. */
  private final Deque<LocatedElement> openElements = new ArrayDeque<>();

  private LocatedElement root;

  @Override
  public void startElement(final String uri, final String localName, final String qName,
    final Attributes attributes) {
    final Map<String, String> attributeValues = new HashMap<>();
    for (int i = 0; i < attributes.getLength(); i++) {
      attributeValues.put(attributes.getQName(i), attributes.getValue(i));
    }
    final LocatedElement element = new LocatedElement(qName, attributeValues);
    if (openElements.isEmpty()) {
      root = element;
    } else {
      openElements.peek().addChild(element);
    }
    openElements.push(element);
  }

  @Override
  public void endElement(final String uri, final String localName, final String qName) {
    openElements.pop();
  }

  /** The document element, once the document has been parsed. */
  public LocatedElement root() {
    return root;
  }
}
