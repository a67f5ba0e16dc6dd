// Stand-in for the host's plain SAX attribute list.
package norvora.creole.xml;

import org.xml.sax.helpers.AttributesImpl;

/**
 * SAX attributes given by name and value only (no namespace, type CDATA).
 */
public class SimpleAttributes extends AttributesImpl {

  public void addAttribute(final String name, final String value) {
    addAttribute("", name, name, "CDATA", value);
  }
}
