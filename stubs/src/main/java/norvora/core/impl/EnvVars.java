// Stand-in for the host's environment variable names.
package norvora.core.impl;

/** Names of the server's settings. */
public final class EnvVars {

  /** The trace level of the case PCR rules: trace_off (default), trace_on, trace_verbose. */
  public static final String ENV_NORVORA_TRACE_CASE_PCR_RULES = "norvora.trace.casepcr.rules";

  private EnvVars() {
  }
}
