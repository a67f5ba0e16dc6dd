// Stand-in for the host's choice of rule object storage.
package norvora.creole.storage.hybrid;

import norvora.creole.ruleitem.RuleClass;

/** Says where a {@link HybridDataStorage} keeps the rule objects of a class. */
public interface DataStorageChooser {

  DataStorageType chooseDataStorage(RuleClass ruleClass);
}
