// Stand-in for the host's widget renderer configuration.
package norvora.cefwidgets.utilities.impl;

import java.util.Locale;

import org.w3c.dom.Element;

/** One setting for the renderer of a widget, such as its style class. */
public class RendererConfig {

  /** The kinds of setting. */
  public enum RendererConfigType {
    STYLE
  }

  private final RendererConfigType type;

  private final String value;

  public RendererConfig(final RendererConfigType type, final String value) {
    this.type = type;
    this.value = value;
  }

  /** Writes the setting on the element as an attribute named by its type, e.g. style="...". */
  public void applyTo(final Element element) {
    element.setAttribute(type.name().toLowerCase(Locale.ROOT), value);
  }
}
