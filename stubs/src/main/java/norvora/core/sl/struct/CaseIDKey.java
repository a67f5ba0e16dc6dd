// Stand-in for the host's case ID key struct.
package norvora.core.sl.struct;

import norvora.util.type.struct.Struct;

/** The ID of a case. */
public final class CaseIDKey extends Struct<CaseIDKey> {

  private static final long serialVersionUID = 1L;

  public long caseID;
}
