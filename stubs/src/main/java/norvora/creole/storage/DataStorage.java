// Stand-in for the host's rule object storage.
package norvora.creole.storage;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.ruleitem.RuleClass;

/**
 * Keeps the rule objects of one session and numbers new ones: each gets the next id past every
 * rule object kept so far.
 */
public abstract class DataStorage {

  private final InterpretedRuleObjectFactory ruleObjectFactory;

  /** The highest id kept so far. */
  private long lastID;

  protected DataStorage(final InterpretedRuleObjectFactory ruleObjectFactory) {
    this.ruleObjectFactory = ruleObjectFactory;
  }

  /** Makes a rule object of the class under the next id and keeps it. */
  public RuleObject createRuleObject(final RuleClass ruleClass) {
    final RuleObject ruleObject = ruleObjectFactory.newRuleObject(lastID + 1, ruleClass);
    keep(ruleObject, ruleClass);
    return ruleObject;
  }

  /** The rule object with the id, or null. */
  public abstract RuleObject readRuleObject(long id);

  /**
   * Keeps a rule object so that {@link #readRuleObject} finds it. Subclasses store it, then call
   * this.
   *
   * @param ruleClass the rule object's class; null for one read back from a snapshot
   */
  protected void keep(final RuleObject ruleObject, final RuleClass ruleClass) {
    lastID = Math.max(lastID, ruleObject.id());
  }
}
