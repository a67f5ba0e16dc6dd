// Stand-in for the host's rules session factory.
package norvora.creole.execution.session;

import norvora.creole.storage.DataStorage;

/**
 * Makes rules sessions.
 */
public class Session_Factory {

  private static final Session_Factory FACTORY = new Session_Factory();

  public static Session_Factory getFactory() {
    return FACTORY;
  }

  /** A session over the storage; values are derived once and kept (the policy's marker). */
  public Session newInstance(final RecalculationsProhibited policy, final DataStorage storage) {
    return new Session(storage);
  }
}
