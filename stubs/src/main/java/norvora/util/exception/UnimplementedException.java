// Stand-in for the host's unimplemented-operation error.
package norvora.util.exception;

/**
 * The operation is not offered by this entity.
 */
public class UnimplementedException extends RuntimeException {

  private static final long serialVersionUID = 1L;
}
