// Stand-in for the host's rule set business object constants.
package norvora.core.sl.infrastructure.bom.creole.ruleset.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/** Business object type of the rule sets. */
public final class RuleSetBOMConst {

  /** A rule set, keyed by its name. */
  public static final BusinessObjectType kCERRuleSetBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType("CERRuleSet", "Rule Set");

  private RuleSetBOMConst() {
  }
}
