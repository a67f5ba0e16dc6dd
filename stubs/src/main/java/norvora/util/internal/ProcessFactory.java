// Stand-in for the host's registry of facade and entity implementations.
package norvora.util.internal;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one implementation object for each interface. */
public final class ProcessFactory {

  private static final Map<Class<?>, Object> kInstances = new ConcurrentHashMap<>();

  private ProcessFactory() {
  }

  /** The object registered for the interface, or null. */
  public static Object getInstance(final Class<?> type) {
    return kInstances.get(type);
  }

  /** Registers the object for every interface it implements and returns it. */
  public static Object useInstance(final Object instance) {
    final Deque<Class<?>> types = new ArrayDeque<>();
    for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
      types.add(c);
    }
    while (!types.isEmpty()) {
      final Class<?> type = types.poll();
      if (type.isInterface()) {
        kInstances.put(type, instance);
      }
      for (final Class<?> parent : type.getInterfaces()) {
        types.add(parent);
      }
    }
    return instance;
  }
}
