// Stand-in for the host's tooltip widget builder.
package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Element;

/**
 * Builds a tooltip, a {@code <tooltip image="..." orientation="...">} element holding widget
 * items; it shows over the image whose identifier it names.
 */
public class TooltipBuilder {

  /** The tooltip element. */
  final Element element;

  private TooltipBuilder(final Element element) {
    this.element = element;
  }

  /** A tooltip for the image with the identifier (see {@link ImageBuilder#getImageIdentifier}). */
  public static TooltipBuilder createTooltip(final String imageIdentifier) {
    final Element tooltip = ContentPanelBuilder.newElement("tooltip");
    tooltip.setAttribute("image", imageIdentifier);
    return new TooltipBuilder(tooltip);
  }

  /** Sets where the tooltip shows, relative to its image. */
  public void setOrientation(final String orientation) {
    element.setAttribute("orientation", orientation);
  }

  /**
   * Adds {@code <widget-item attributeName="attributeValue" label="...">} holding the panel.
   *
   * @param label a text shown with the item ("" for none)
   */
  public void addWidgetItem(final ContentPanelBuilder panel, final String attributeName,
    final String attributeValue, final String label) {
    final Element item = element.getOwnerDocument().createElement("widget-item");
    item.setAttribute(attributeName, attributeValue);
    item.setAttribute("label", label);
    element.appendChild(item);
    ContentPanelBuilder.append(item, panel.element);
  }
}
