// Stand-in for the host's XML parser cache.
package norvora.util.resources;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import norvora.util.exception.AppRuntimeException;

/** Hands out SAX parsers. */
public final class XMLParserCache {

  private XMLParserCache() {
  }

  public static SAXParser getSAXParser() {
    try {
      return SAXParserFactory.newInstance().newSAXParser();
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
