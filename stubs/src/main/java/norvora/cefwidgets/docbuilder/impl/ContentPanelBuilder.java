// Stand-in for the host's content panel widget builder.
package norvora.cefwidgets.docbuilder.impl;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

import norvora.util.exception.AppRuntimeException;

/**
 * Builds a content panel, a {@code <panel style="...">} element holding items in the order added.
 * Every builder of this package builds one element; adding a builder to another moves its element
 * into the other's document, where its builder goes on building it.
 */
public class ContentPanelBuilder {

  /** The panel element. */
  final Element element;

  private ContentPanelBuilder(final Element element) {
    this.element = element;
  }

  public static ContentPanelBuilder createPanel(final String styleClass) {
    final Element panel = newElement("panel");
    panel.setAttribute("style", styleClass);
    return new ContentPanelBuilder(panel);
  }

  public void addRoundedCorners() {
    element.setAttribute("rounded-corners", "true");
  }

  /** Adds {@code <link-item style="...">} holding the link. */
  public void addLinkItem(final LinkBuilder link, final String styleClass) {
    append(addItem("link-item", "style", styleClass), link.element);
  }

  /** Adds {@code <string-item style="...">text</string-item>}. */
  public void addStringItem(final String text, final String styleClass) {
    addItem("string-item", "style", styleClass).setTextContent(text);
  }

  public void addSingleListItem(final ListBuilder list) {
    append(element, list.element);
  }

  /** Adds {@code <widget-item attributeName="attributeValue">} holding the panel. */
  public void addWidgetItem(final ContentPanelBuilder panel, final String attributeName,
    final String attributeValue) {
    append(addItem("widget-item", attributeName, attributeValue), panel.element);
  }

  public void addImageItem(final ImageBuilder image) {
    append(element, image.element);
  }

  public void addTooltipItem(final TooltipBuilder tooltip) {
    append(element, tooltip.element);
  }

  /** The panel as indented XML text, without an XML declaration; the renderer reads it. */
  public String toXml() {
    try {
      final Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      final StringWriter xml = new StringWriter();
      transformer.transform(new DOMSource(element), new StreamResult(xml));
      return xml.toString();
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Adds an item element with one attribute to the panel and returns it. */
  private Element addItem(final String name, final String attributeName,
    final String attributeValue) {
    final Element item = element.getOwnerDocument().createElement(name);
    item.setAttribute(attributeName, attributeValue);
    element.appendChild(item);
    return item;
  }

  /** A new element in a new document. */
  static Element newElement(final String name) {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        .createElement(name);
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Appends the child to the parent, moving it into the parent's document. */
  static void append(final Element parent, final Element child) {
    parent.appendChild(parent.getOwnerDocument().adoptNode(child));
  }
}
