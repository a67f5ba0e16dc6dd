// Stand-in for the host's workflow enactment service.
package norvora.util.workflow.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.DeepCloneable;

/** Starts workflow processes. There is no process engine: a start is logged. */
public final class EnactmentService {

  private static final Logger kLogger = Logger.getLogger(EnactmentService.class.getName());

  private static final AtomicLong kLastProcessInstanceID = new AtomicLong();

  private EnactmentService() {
  }

  /**
   * Starts the process: logs (INFO) its name and each struct with its public fields, nested
   * structs included, e.g. "CaseKey{key={caseID=5}}".
   *
   * @return the ID of the new process instance
   */
  public static long startProcess(final String processName, final List<DeepCloneable> structs)
    throws AppException {
    final long processInstanceID = kLastProcessInstanceID.incrementAndGet();
    final StringJoiner text = new StringJoiner(", ",
      "Started process " + processName + " (instance " + processInstanceID + ") with ", "");
    for (final DeepCloneable struct : structs) {
      try {
        text.add(struct.getClass().getSimpleName() + describe(struct));
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
    }
    kLogger.info(text.toString());
    return processInstanceID;
  }

  /** The value's public instance fields as "{name=value, ...}", or the value itself if it has none. */
  private static Object describe(final Object value) throws IllegalAccessException {
    if (value == null) {
      return null;
    }
    final StringJoiner text = new StringJoiner(", ", "{", "}");
    boolean hasFields = false;
    for (final Field field : value.getClass().getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        hasFields = true;
        text.add(field.getName() + "=" + describe(field.get(value)));
      }
    }
    return hasFields ? text.toString() : value;
  }
}
