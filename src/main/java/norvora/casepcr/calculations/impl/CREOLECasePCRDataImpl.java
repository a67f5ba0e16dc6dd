package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.casepcr.entity.struct.CREOLECasePCRDataDtls;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.Blob;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Entity implementation class for the CREOLE Case PCR data.
 * 
 */
public class CREOLECasePCRDataImpl extends SingleTableEntityImpl<CREOLECasePCRDataDtls>

  implements CREOLECasePCRData {

  /*
   * This is the size of the CREOLE data
   * snapshot, after the data is compress and if the
   * data is quite big; a new entity must be created 
   * and link with the this entity.
   */
  private static final int kCREOLEOverflowLength = 1000000;

  /**
   * The clear value of the Creole snapshot
   */
  private byte[] snapshotValue;

  /**
   * Dependency injection
   */
  @Inject
  private CREOLECasePCRDataDAO creoleCasePCRDataDAO;

  /**
   * Default constructor, enhanced. Needs to be protected,invoked through
   * DAOAdapter class
   */
  protected CREOLECasePCRDataImpl() {
  // Empty constructor
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert() throws InformationalException {

    // Work out how big the data is.
    byte[] totalSnapshotData;
    try {
      // Compression happens before splitting, so the limit applies to the compressed size.
      // setCREOLECasePCRData must have been called before insert, because the raw value is read
      // here.
      totalSnapshotData = compress(this.snapshotValue);
    } catch (final IOException ioe) {
      throw new AppRuntimeException(ioe);
    }

    // Determine do we need to split the compress CREOLE
    // snapshot
    final int overflowLength = totalSnapshotData.length - kCREOLEOverflowLength;

    // Yes, the data is split across an overflow record.
    if (overflowLength > 0) {
      // split up the overflow, add this to another
      // record and reference in the details
      final byte[] thisSnapshotData = new byte[kCREOLEOverflowLength];
      // For example, with 2,500,000 compressed bytes, this row keeps bytes 0 to 999,999 and the
      // overflow record gets the remaining 1,500,000.
      System.arraycopy(totalSnapshotData, 0, thisSnapshotData, 0,
        kCREOLEOverflowLength);

      // add new CREOLECasePCRData
      final byte[] overflowData = new byte[overflowLength];
      System.arraycopy(totalSnapshotData, kCREOLEOverflowLength, overflowData, 0,
        overflowLength);
      // The overflow record is inserted first so its ID exists when stored in overflowID. Its own
      // insert compresses the tail again and may split it further, building a chain.
      final CREOLECasePCRData overflowCREOLECasePCRData =
        creoleCasePCRDataDAO.newInstance();
      overflowCREOLECasePCRData.setCREOLECasePCRData(overflowData);
      // Insert overflow record before this one
      overflowCREOLECasePCRData.insert();

      // update this current entities reference to the overflow
      setOverflow(overflowCREOLECasePCRData);

      // Set the normal column to the first kCREOLEOverflowLength bytes
      getDtls().creoleSnapshotData = new Blob(thisSnapshotData);
    } else {
      // An overflowID of 0 means no overflow record; getOverflow reads 0 the same way.
      setOverflow(null);
      // The compressed data fits into a single record
      getDtls().creoleSnapshotData = new Blob(totalSnapshotData);
    }

    // The record is inserted only after creoleSnapshotData and overflowID are filled.
    super.insert();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCREOLECasePCRData(final byte[] creoleCasePCRData) {

    // The array reference is kept as is, without a copy. It also acts as the cache, so the getter
    // returns it without reading the record.
    snapshotValue = creoleCasePCRData;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public byte[] getCREOLECasePCRData() {

    // Have we read the data?
    if (snapshotValue == null) {

      // Get the details to access the data
      // into one byte array
      byte[] thisRecordData = getDtls().creoleSnapshotData.copyBytes();

      // load in overflow?
      final CREOLECasePCRData overflow = getOverflow();
      final byte[] compressedValue;

      // This row's bytes come first, then the overflow bytes, which is the reverse of the split in
      // insert. The overflow getter rebuilds its own chain the same way.
      if (overflow == null) {
        compressedValue = thisRecordData;

      } else {
        // Get the overflow data and append the byte arrays together.
        byte[] overflowData = overflow.getCREOLECasePCRData();

        compressedValue =
          new byte[thisRecordData.length + overflowData.length];

        System.arraycopy(thisRecordData, 0, compressedValue, 0,
          thisRecordData.length);

        System.arraycopy(overflowData, 0, compressedValue,
          thisRecordData.length, overflowData.length);
      }

      // Uncompress
      final ArrayList<Byte> bytes = new ArrayList<Byte>(PCRConst.kExpectedSnapshotCompressionRatio * compressedValue.length);
      // Ten times the compressed length is only the starting capacity; the list grows past it when
      // needed.
      try {

        final InputStream inputStream =
          new GZIPInputStream(new ByteArrayInputStream(compressedValue));
        final byte[] buffer = new byte[1024];
        int bytesRead = 0;

        while ((bytesRead = inputStream.read(buffer)) != -1) {

          for (int i = 0; i < bytesRead; i++) {
            bytes.add(buffer[i]);
          }
        }
        inputStream.close();
      } catch (final IOException e) {
        throw new AppRuntimeException(e);
      }

      final byte[] decompressedData = new byte[bytes.size()];
      for (int i = 0; i < decompressedData.length; i++) {
        decompressedData[i] = bytes.get(i).byteValue();
      }
      // The decompressed array is cached and returned by reference on every later call.
      snapshotValue = decompressedData;
    }
    return snapshotValue;
  }

  /**
   * Gets the overflow CREOLE data record (if any)
   * 
   * @return an overflow data record, or null if one is not set
   */
  private CREOLECasePCRData getOverflow() {

    final long overflowID = getDtls().overflowID;

    // An ID of 0 means no overflow record, so no read is attempted.
    return ((overflowID == 0L) ? null : creoleCasePCRDataDAO
      .get(Long.valueOf(overflowID)));
  }

  /**
   * Compresses (zip) the creole data.
   * 
   * @param snapshotValue The CREOLE data to compress
   * 
   * @return The input data compressed.
   */
  private static byte[] compress(final byte[] snapshotValue) throws IOException {

    final ByteArrayOutputStream byteArrayOutputStream =
      new ByteArrayOutputStream();
    final GZIPOutputStream gzipOutputStream =
      new GZIPOutputStream(byteArrayOutputStream);

    // finish must come before toByteArray so the GZIP trailer is in the result; close afterwards
    // does not change the captured bytes.
    gzipOutputStream.write(snapshotValue);
    // finish writes the end of the GZIP stream - this is
    // required in order to be able to decompress the data!
    gzipOutputStream.finish();
    byteArrayOutputStream.flush();

    final byte[] result = byteArrayOutputStream.toByteArray();

    gzipOutputStream.close();

    return result;
  }

  /**
   * set the overflow CREOLE data record of this entity.
   * 
   * @param overflow an overflow data record, or null if it's not set.
   */
  private void setOverflow(final CREOLECasePCRData overflow) {

    getDtls().overflowID = ((overflow == null) ? 0L : overflow.getID()
      .longValue());
  }

  @Override
  public void crossEntityValidation() {
    // Not required
  }

  @Override
  public void crossFieldValidation() {
    // Not required
  }

  @Override
  public void mandatoryFieldValidation() {
    // Not required
  }

  @Override
  public void setNewInstanceDefaults() {
    // Not required
  }

}
