package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Primary key of CREOLECasePCRData; set creoleCasePCRDataID before reading, as it defaults to 0.
 */
public final class CREOLECasePCRDataKey extends
  Struct<CREOLECasePCRDataKey> {

  // Construct the default values of the data class structure
  public CREOLECasePCRDataKey() {

  }

  private static final long serialVersionUID = 999795048L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long creoleCasePCRDataID = 0L;
}
