// Stand-in for the host's rule object.
package norvora.creole.execution;

import java.util.Map;
import java.util.Set;

/**
 * An instance of a rule class within a session: its session-wide id and one value per attribute of
 * the class.
 */
public class RuleObject {

  private final long id;

  private final String ruleClassName;

  private final Map<String, AttributeValue<?>> attributeValues;

  /**
   * @param ruleClassName the qualified name ("RuleSet.Class") of its class
   * @param attributeValues the value of each attribute, by name, in the class's order
   */
  public RuleObject(final long id, final String ruleClassName,
    final Map<String, AttributeValue<?>> attributeValues) {
    this.id = id;
    this.ruleClassName = ruleClassName;
    this.attributeValues = attributeValues;
  }

  public long id() {
    return id;
  }

  /** The qualified name ("RuleSet.Class") of its class. */
  public String ruleClassName() {
    return ruleClassName;
  }

  public Set<String> attributeNames() {
    return attributeValues.keySet();
  }

  /** The value of an attribute of its class; the caller names the value's type. */
  @SuppressWarnings("unchecked")
  public <T> AttributeValue<T> getAttributeValue(final String name) {
    return (AttributeValue<T>) attributeValues.get(name);
  }
}
