// Stand-in for the host's link widget builder.
package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Element;

/** Builds a link, a {@code <link target="...">text</link>} element. */
public class LinkBuilder {

  /** The link element. */
  final Element element;

  private LinkBuilder(final Element element) {
    this.element = element;
  }

  /** A link showing the text that opens the target page. */
  public static LinkBuilder createLink(final String text, final String target) {
    final Element link = ContentPanelBuilder.newElement("link");
    link.setAttribute("target", target);
    link.setTextContent(text);
    return new LinkBuilder(link);
  }
}
