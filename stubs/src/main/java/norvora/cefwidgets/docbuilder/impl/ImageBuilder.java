// Stand-in for the host's image widget builder.
package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Element;

/** Builds an image, an {@code <image id="..." label="..." resource="..." alt="..."/>} element. */
public class ImageBuilder {

  /** The image element. */
  final Element element;

  private ImageBuilder(final Element element) {
    this.element = element;
  }

  /**
   * @param imageId the key of the image in its resource
   * @param label a text shown with the image ("" for none)
   */
  public static ImageBuilder createImage(final String imageId, final String label) {
    final Element image = ContentPanelBuilder.newElement("image");
    image.setAttribute("id", imageId);
    image.setAttribute("label", label);
    return new ImageBuilder(image);
  }

  /** Sets the renderer resource the image is read from. */
  public void setImageResource(final String resource) {
    element.setAttribute("resource", resource);
  }

  public void setImageAltText(final String altText) {
    element.setAttribute("alt", altText);
  }

  /** The image's id, which a tooltip uses to attach to it. */
  public String getImageIdentifier() {
    return element.getAttribute("id");
  }
}
