/*
 * Wraps the configurations returned by listPCRConfiguration and listByCaseConfigurationAndType.
 */
package norvora.casepcr.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of PCR configuration details.
 */
public final class PCRConfigurationDetailsList extends Struct<PCRConfigurationDetailsList> {

  /**
   * Final, so callers fill this list in place instead of replacing it.
   */
  public final ValueList<PCRConfigurationDetails> dtls = new ValueList<PCRConfigurationDetails>(PCRConfigurationDetails.class);

  private static final long serialVersionUID = -263957055L;

}
