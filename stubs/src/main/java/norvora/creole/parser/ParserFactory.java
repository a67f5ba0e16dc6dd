// Stand-in for the host's XML parser and writer factory.
package norvora.creole.parser;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import norvora.util.exception.AppRuntimeException;

/**
 * Hands out SAX handlers that write XML, made by the JDK's SAXTransformerFactory.
 */
public class ParserFactory {

  private static final ParserFactory FACTORY = new ParserFactory();

  public static ParserFactory getFactory() {
    return FACTORY;
  }

  /**
   * A handler that writes the SAX events it receives as XML to the result.
   *
   * @param indent whether the XML is indented
   */
  public TransformerHandler getTransformerHandler(final StreamResult result,
    final boolean indent) {
    try {
      final TransformerHandler handler = ((SAXTransformerFactory) TransformerFactory.newInstance())
        .newTransformerHandler();
      handler.getTransformer().setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
      handler.setResult(result);
      return handler;
    } catch (final TransformerConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }
}
