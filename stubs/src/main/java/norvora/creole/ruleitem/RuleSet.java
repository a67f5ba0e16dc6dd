// Stand-in for the host's rule set.
package norvora.creole.ruleitem;

import java.util.Set;

/**
 * The classes of one rule set, in document order.
 */
public class RuleSet {

  private final Set<RuleClass> classes;

  public RuleSet(final Set<RuleClass> classes) {
    this.classes = classes;
  }

  public Set<RuleClass> classes() {
    return classes;
  }

  /** The class with the (unqualified) name, or null. */
  public RuleClass findClass(final String name) {
    for (final RuleClass ruleClass : classes) {
      if (ruleClass.getName().equals(name)) {
        return ruleClass;
      }
    }
    return null;
  }
}
