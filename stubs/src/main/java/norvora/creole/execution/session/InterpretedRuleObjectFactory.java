// Stand-in for the host's factory of rule objects that interpret their rule class.
package norvora.creole.execution.session;

import java.util.LinkedHashMap;
import java.util.Map;

import norvora.creole.execution.AttributeValue;
import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.value.CREOLENumber;
import norvora.creole.value.ResourceMessage;
import norvora.creole.xml.LocatedElement;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.CatalogEntry;

/**
 * Makes rule objects whose attribute values are derived from their class's derivation elements:
 * {@code <Number value="..."/>} gives a CREOLENumber, {@code <Message text="..."/>} a
 * ResourceMessage. A {@code <specified/>} attribute has its value only from specifyValue.
 */
public class InterpretedRuleObjectFactory {

  private static final CatalogEntry ERR_NO_VALUE = new CatalogEntry("INFRASTRUCTURE",
    "ERR_RULE_ATTRIBUTE_NO_VALUE",
    "The attribute {0} of rule class {1} has no value: it is neither specified nor derived.");

  /** A rule object of the class with the id, its attribute values not derived yet. */
  public RuleObject newRuleObject(final long id, final RuleClass ruleClass) {
    final Map<String, AttributeValue<?>> attributeValues = new LinkedHashMap<>();
    for (final String name : ruleClass.attributeNames()) {
      attributeValues.put(name, new AttributeValue<>(() -> derive(ruleClass, name)));
    }
    return new RuleObject(id, ruleClass.qualifiedName(), attributeValues);
  }

  private static Object derive(final RuleClass ruleClass, final String attributeName) {
    final LocatedElement derivation = ruleClass.derivation(attributeName);
    switch (derivation == null ? "" : derivation.getName()) {
      case "Number":
        return new CREOLENumber(derivation.getAttributeValue("value"));
      case "Message":
        return new ResourceMessage(derivation.getAttributeValue("text"));
      default:
        // No derivation, or a specified attribute whose value was never given.
        throw new AppRuntimeException(
          new AppException(ERR_NO_VALUE, attributeName, ruleClass.qualifiedName()));
    }
  }
}
