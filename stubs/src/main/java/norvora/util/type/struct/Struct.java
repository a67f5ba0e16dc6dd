// Stand-in for the host's generated struct base.
package norvora.util.type.struct;

import java.io.Serializable;

import norvora.util.type.DeepCloneable;

/** Base of every generated struct: a class of public fields. */
public abstract class Struct<T extends Struct<T>> implements Serializable, DeepCloneable {

  private static final long serialVersionUID = 1L;
}
