// Stand-in for the host's rules session.
package norvora.creole.execution.session;

import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;

/**
 * A rules session: makes and finds rule objects in its storage.
 */
public class Session {

  private final DataStorage storage;

  Session(final DataStorage storage) {
    this.storage = storage;
  }

  /**
   * A new rule object of the class, with the session's next id.
   *
   * @param arguments initial values; the rule classes of this stand-in take none, so they are not
   * used
   */
  public RuleObject createRuleObject(final RuleClass ruleClass, final Object[] arguments) {
    return storage.createRuleObject(ruleClass);
  }

  /** The rule object with the id, or null. */
  public RuleObject readRuleObject(final Long id) {
    return storage.readRuleObject(id);
  }
}
