// Stand-in for the host's not-found indicator.
package norvora.util.type;

/** Passed to a read instead of getting a RecordNotFoundException: tells whether the row was found. */
public class NotFoundIndicator {

  private boolean notFound;

  public boolean isNotFound() {
    return notFound;
  }

  public void setNotFound(final boolean notFound) {
    this.notFound = notFound;
  }
}
