// Stand-in for the host's storage that keeps rule objects in memory or in the database.
package norvora.creole.storage.hybrid;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;

/**
 * Keeps each rule object in the storage its chooser names for its class. The host writes DATABASE
 * rule objects to its rule object tables; this stand-in has no such tables, so DATABASE objects are
 * kept in memory the same way as IN_MEMORY ones, each kind in its own map.
 */
public class HybridDataStorage extends DataStorage {

  private final DataStorageChooser chooser;

  private final Map<DataStorageType, Map<Long, RuleObject>> storages =
    new EnumMap<>(DataStorageType.class);

  public HybridDataStorage(final InterpretedRuleObjectFactory ruleObjectFactory,
    final DataStorageChooser chooser) {
    super(ruleObjectFactory);
    this.chooser = chooser;
  }

  @Override
  public RuleObject readRuleObject(final long id) {
    for (final Map<Long, RuleObject> storage : storages.values()) {
      if (storage.containsKey(id)) {
        return storage.get(id);
      }
    }
    return null;
  }

  @Override
  protected void keep(final RuleObject ruleObject, final RuleClass ruleClass) {
    storages.computeIfAbsent(chooser.chooseDataStorage(ruleClass), type -> new HashMap<>())
      .put(ruleObject.id(), ruleObject);
    super.keep(ruleObject, ruleClass);
  }
}
