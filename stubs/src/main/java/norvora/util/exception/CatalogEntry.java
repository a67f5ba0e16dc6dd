// Stand-in for the host's message catalog entry.
package norvora.util.exception;

import java.text.MessageFormat;

/**
 * One entry of a message catalog: its catalog, its name and its English text, where {0}, {1}...
 * mark the places of the arguments.
 */
public final class CatalogEntry {

  private final String catalog;

  private final String name;

  private final String text;

  public CatalogEntry(final String catalog, final String name, final String text) {
    this.catalog = catalog;
    this.name = name;
    this.text = text;
  }

  /** The text with the arguments put in their places. */
  public String format(final Object... args) {
    return MessageFormat.format(text, args);
  }

  @Override
  public String toString() {
    return catalog + "." + name;
  }
}
