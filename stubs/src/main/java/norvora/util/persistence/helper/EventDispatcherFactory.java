// Stand-in for the host's event dispatcher factory.
package norvora.util.persistence.helper;

import com.google.inject.Binding;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import norvora.util.exception.AppRuntimeException;

/**
 * Gives dispatchers for an event class T: an abstract class whose public methods are hooks.
 * The listeners of T are the objects bound for it in a Guice Multibinder set
 * ({@code Multibinder.newSetBinder(binder(), T.class).addBinding().to(Listener.class)}).
 */
public class EventDispatcherFactory<T> {

  /** The field of a dispatcher class that holds the handler its hooks call. */
  private static final String kHandlerField = "dispatchHandler";

  /** The generated dispatcher class of each event class. */
  private static final Map<Class<?>, Class<?>> kDispatcherClasses = new ConcurrentHashMap<>();

  private final Injector injector;

  @Inject
  public EventDispatcherFactory(final Injector injector) {
    this.injector = injector;
  }

  /**
   * A T whose every public method calls the same method, with the same arguments, on each
   * listener bound for T; with none bound the calls do nothing. A listener's exception, checked
   * or not, reaches the caller as it is, and the listeners after it are not called.
   */
  public T get(final Class<T> eventClass) {
    final Binding<?> listenersBinding = injector.getExistingBinding(Key.get(Types.setOf(eventClass)));
    final Set<?> listeners =
      listenersBinding == null ? Set.of() : (Set<?>) listenersBinding.getProvider().get();
    final InvocationHandler handler = (dispatcher, method, args) -> {
      for (final Object listener : listeners) {
        try {
          method.invoke(listener, args);
        } catch (final InvocationTargetException e) {
          throw e.getCause();
        }
      }
      return null;
    };
    try {
      final Class<?> dispatcherClass =
        kDispatcherClasses.computeIfAbsent(eventClass, EventDispatcherFactory::makeDispatcherClass);
      final Object dispatcher = dispatcherClass.getConstructor().newInstance();
      dispatcherClass.getField(kHandlerField).set(dispatcher, handler);
      return eventClass.cast(dispatcher);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** A subclass of the event class whose public methods go to the handler in its field. */
  private static Class<?> makeDispatcherClass(final Class<?> eventClass) {
    return new ByteBuddy()
      .subclass(eventClass)
      .defineField(kHandlerField, InvocationHandler.class, Visibility.PUBLIC)
      .method(ElementMatchers.isPublic()
        .and(ElementMatchers.not(ElementMatchers.isDeclaredBy(Object.class))))
      .intercept(InvocationHandlerAdapter.toField(kHandlerField))
      .make()
      .load(eventClass.getClassLoader())
      .getLoaded();
  }
}
