// Stand-in for the host's list widget builder.
package norvora.cefwidgets.docbuilder.impl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import norvora.cefwidgets.utilities.impl.RendererConfig;

/**
 * Builds a list, a {@code <list orientation="horizontal">} element: one {@code <column>} per
 * column, then one {@code <row>} per row with one {@code <cell>} per column. Columns and rows are
 * numbered from 1.
 */
public class ListBuilder {

  /** The list element. */
  final Element element;

  private final List<Element> columns = new ArrayList<>();

  private final List<Element> rows = new ArrayList<>();

  private ListBuilder(final Element element) {
    this.element = element;
  }

  public static ListBuilder createHorizontalList(final int columnCount) {
    final ListBuilder list = new ListBuilder(ContentPanelBuilder.newElement("list"));
    list.element.setAttribute("orientation", "horizontal");
    for (int column = 1; column <= columnCount; column++) {
      list.columns.add(list.addChild(list.element, "column"));
    }
    return list;
  }

  /** Sets the width of the column, in percent. */
  public void setColumnWidth(final int column, final int width) {
    columns.get(column - 1).setAttribute("width", String.valueOf(width));
  }

  /** Adds a row of empty cells. */
  public void addRow() {
    final Element row = addChild(element, "row");
    for (int column = 1; column <= columns.size(); column++) {
      addChild(row, "cell");
    }
    rows.add(row);
  }

  /** Puts the panel in the cell, rendered as the config says. */
  public void addEntry(final int column, final int row, final ContentPanelBuilder panel,
    final RendererConfig rendererConfig) {
    final Element cell = cell(column, row);
    rendererConfig.applyTo(cell);
    ContentPanelBuilder.append(cell, panel.element);
  }

  /** Puts the text in the cell. */
  public void addEntry(final int column, final int row, final String text) {
    cell(column, row).setTextContent(text);
  }

  private Element cell(final int column, final int row) {
    return (Element) rows.get(row - 1).getChildNodes().item(column - 1);
  }

  private Element addChild(final Element parent, final String name) {
    final Element child = parent.getOwnerDocument().createElement(name);
    parent.appendChild(child);
    return child;
  }
}
