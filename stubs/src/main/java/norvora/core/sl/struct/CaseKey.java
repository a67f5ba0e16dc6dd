// Stand-in for the host's case key struct.
package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

/** The key of a case, as handed to a workflow process. */
public final class CaseKey extends Struct<CaseKey> {

  private static final long serialVersionUID = 1L;

  public final CaseIDKey key = new CaseIDKey();
}
