// Stand-in for the host's SAX writing helper.
package norvora.creole.xml;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Writes elements to a SAX content handler by plain name, without namespaces.
 */
public class SimpleContentHandler {

  private final ContentHandler contentHandler;

  public SimpleContentHandler(final ContentHandler contentHandler) {
    this.contentHandler = contentHandler;
  }

  public void startElement(final String name, final SimpleAttributes attributes)
    throws SAXException {
    contentHandler.startElement("", name, name, attributes);
  }

  public void endElement(final String name) throws SAXException {
    contentHandler.endElement("", name, name);
  }
}
