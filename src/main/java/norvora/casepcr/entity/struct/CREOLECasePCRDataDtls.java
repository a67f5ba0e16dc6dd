/*
 * Holds the stored CREOLE snapshot blob for a PCR run; this is the record shape that the
 * CREOLECasePCRData entity inserts and returns from its reads.
 */
package norvora.casepcr.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class CREOLECasePCRDataDtls extends
  Struct<CREOLECasePCRDataDtls> {

  // Construct the default values of the data class structure
  public CREOLECasePCRDataDtls() {
  }

  private static final long serialVersionUID = -1685446980L;

  // Data class fields
  @DomainDefinitionAnnotation(main = "PCR_SNAPSHOT_DATA", base = "PCR_SNAPSHOT_DATA", mandatory = false)

  public Blob creoleSnapshotData = Blob.kEmptyBlob;
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long overflowID = 0L;
  /**
   * creoleCasePCRDataID is the value a CREOLECasePCRDataKey carries to read this record back, and
   * the value CasePCRDtls holds to point at it.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", base = "INTERNAL_ID", mandatory = false)

  public long creoleCasePCRDataID = 0L;
  @DomainDefinitionAnnotation(main = "VERSION_NO", base = "VERSION_NO", mandatory = false)

  public int versionNo = 0;
}
