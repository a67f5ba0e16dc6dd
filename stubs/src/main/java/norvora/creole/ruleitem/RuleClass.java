// Stand-in for the host's rule class.
package norvora.creole.ruleitem;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norvora.creole.xml.LocatedElement;

/**
 * One {@code <Class>} of a rule set: its attributes, each with the element that derives its value
 * (none for an attribute a subclass gives), and the class it extends.
 */
public class RuleClass {

  private final String ruleSetName;

  private final String name;

  /** The class named by {@code extends}, or null. */
  private final RuleClass superClass;

  /** The attributes declared here, each with its derivation element or null. */
  private final Map<String, LocatedElement> derivations = new LinkedHashMap<>();

  public RuleClass(final String ruleSetName, final LocatedElement classElement,
    final RuleClass superClass) {
    this.ruleSetName = ruleSetName;
    this.name = classElement.getAttributeValue("name");
    this.superClass = superClass;
    for (final LocatedElement attribute : classElement.getChildren()) {
      final List<LocatedElement> derivation = attribute.getChildren();
      derivations.put(attribute.getAttributeValue("name"),
        derivation.isEmpty() ? null : derivation.get(0));
    }
  }

  public String getName() {
    return name;
  }

  /** "RuleSet.Class", the form {@code extends} names a class by. */
  public String qualifiedName() {
    return ruleSetName + "." + name;
  }

  /** Whether the class is this one or extends it, directly or not (compared by qualified name). */
  public boolean isAssignableFrom(final RuleClass ruleClass) {
    for (RuleClass candidate = ruleClass; candidate != null; candidate = candidate.superClass) {
      if (candidate.qualifiedName().equals(qualifiedName())) {
        return true;
      }
    }
    return false;
  }

  /** The names of this class's attributes, those of its superclasses first. */
  public Set<String> attributeNames() {
    final Set<String> names = superClass == null ? new LinkedHashSet<>()
      : superClass.attributeNames();
    names.addAll(derivations.keySet());
    return names;
  }

  /**
   * The element deriving the attribute: this class's own, else the nearest superclass's; null when
   * no class in the chain derives it.
   */
  public LocatedElement derivation(final String attributeName) {
    final LocatedElement derivation = derivations.get(attributeName);
    return derivation != null || superClass == null ? derivation
      : superClass.derivation(attributeName);
  }
}
