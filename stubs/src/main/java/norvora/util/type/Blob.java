// Stand-in for the host's binary value.
package norvora.util.type;

import java.io.Serializable;

/** An immutable run of bytes. */
public final class Blob implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Blob kEmptyBlob = new Blob(new byte[0]);

  private final byte[] bytes;

  public Blob(final byte[] bytes) {
    this.bytes = bytes.clone();
  }

  /** A copy of the bytes. */
  public byte[] copyBytes() {
    return bytes.clone();
  }
}
