// Stand-in for the host's registry of facade and entity implementations.
package norvora.util.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import norvora.util.dataaccess.DatabaseConnection;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Keeps one implementation object for each interface. A facade object (one implementing an
 * interface marked {@link BizInterfaceType#FACADE}) is registered behind a proxy that runs each
 * call in one transaction on the calling thread's connection, as the host server does: it commits
 * when the call returns and rolls back when it throws; a call made inside an open transaction
 * joins it.
 */
public final class ProcessFactory {

  private static final Map<Class<?>, Object> kInstances = new ConcurrentHashMap<>();

  private ProcessFactory() {
  }

  /** The object registered for the interface, or null. */
  public static Object getInstance(final Class<?> type) {
    return kInstances.get(type);
  }

  /**
   * Registers the object, or for a facade its transaction proxy, for every interface it
   * implements and returns what was registered.
   */
  public static Object useInstance(final Object instance) {
    final Set<Class<?>> interfaces = new LinkedHashSet<>();
    final Deque<Class<?>> types = new ArrayDeque<>();
    for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
      types.add(c);
    }
    boolean facade = false;
    while (!types.isEmpty()) {
      final Class<?> type = types.poll();
      if (type.isInterface() && interfaces.add(type)) {
        final BizInterface kind = type.getAnnotation(BizInterface.class);
        facade |= kind != null && kind.value() == BizInterfaceType.FACADE;
      }
      for (final Class<?> parent : type.getInterfaces()) {
        types.add(parent);
      }
    }
    final Object registered = facade ? Proxy.newProxyInstance(
      instance.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
      (proxy, method, args) -> DatabaseConnection.inTransaction(() -> call(instance, method, args)))
      : instance;
    for (final Class<?> type : interfaces) {
      kInstances.put(type, registered);
    }
    return registered;
  }

  /** Calls the method on the target and throws what the method threw. */
  private static Object call(final Object target, final Method method, final Object[] args)
    throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (final InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
