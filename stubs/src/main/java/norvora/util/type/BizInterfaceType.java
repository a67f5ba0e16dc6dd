// Stand-in for the host's business interface kinds.
package norvora.util.type;

/** The kinds of generated business interface. */
public enum BizInterfaceType {
  ENTITY, FACADE
}
