// Stand-in for the host's read-only XML element tree.
package norvora.creole.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One element of a tree built by {@link SimpleTreeCreator}: its name, its attributes and its child
 * elements in document order. Text content is not kept.
 */
public class LocatedElement {

  private final String name;

  private final Map<String, String> attributes;

  private final List<LocatedElement> children = new ArrayList<>();

  LocatedElement(final String name, final Map<String, String> attributes) {
    this.name = name;
    this.attributes = attributes;
  }

  void addChild(final LocatedElement child) {
    children.add(child);
  }

  public String getName() {
    return name;
  }

  /** The attribute's value, or null when the element does not have it. */
  public String getAttributeValue(final String attributeName) {
    return attributes.get(attributeName);
  }

  /** The first child element with the name, or null when there is none. */
  public LocatedElement getChild(final String childName) {
    for (final LocatedElement child : children) {
      if (child.name.equals(childName)) {
        return child;
      }
    }
    return null;
  }

  /** The child elements in document order. */
  public List<LocatedElement> getChildren() {
    return children;
  }
}
