// Stand-in for the host's business object builder.
package norvora.ctm.bom.util.impl;

import java.util.List;

/** One node of the tree of rows that makes up a business object. */
public abstract class AbstractBOBuilder {

  /** The name of the node, used as its element name in the exported XML. */
  public abstract String getName();

  /** The builders of the rows under this one; none by default. */
  public List<AbstractBOBuilder> getChildBOs() {
    return List.of();
  }
}
