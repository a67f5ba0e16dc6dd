// Stand-in for the host's rule set store.
package norvora.creole.storage.database;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.xml.LocatedElement;
import norvora.creole.xml.SimpleTreeCreator;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;

import org.xml.sax.SAXException;

/**
 * Reads rule sets from the classpath, one file {@code rulesets/<name>.xml} each. A class's
 * {@code extends="Set.Class"} is resolved by reading that rule set the same way; a class of the
 * same rule set must come before the classes extending it.
 */
public class RuleSetManager {

  /** The rule set, or null when there is no file for the name. */
  public RuleSet readRuleSet(final String name) {
    final InputStream input = RuleSetManager.class.getClassLoader()
      .getResourceAsStream("rulesets/" + name + ".xml");
    if (input == null) {
      return null;
    }
    final SimpleTreeCreator treeCreator = new SimpleTreeCreator();
    try (input) {
      XMLParserCache.getSAXParser().parse(input, treeCreator);
    } catch (final SAXException | IOException e) {
      throw new AppRuntimeException(e);
    }
    final Set<RuleClass> classes = new LinkedHashSet<>();
    for (final LocatedElement classElement : treeCreator.root().getChildren()) {
      final String superClassName = classElement.getAttributeValue("extends");
      RuleClass superClass = null;
      if (superClassName != null) {
        final int dot = superClassName.indexOf('.');
        final String superRuleSetName = superClassName.substring(0, dot);
        final RuleSet superRuleSet = superRuleSetName.equals(name) ? new RuleSet(classes)
          : readRuleSet(superRuleSetName);
        superClass = superRuleSet.findClass(superClassName.substring(dot + 1));
      }
      classes.add(new RuleClass(name, classElement, superClass));
    }
    return new RuleSet(classes);
  }
}
