// Stand-in for the game: dispatches events to @SubscribeEvent methods and added listeners by
// event type, in priority order, skipping cancelled events unless a listener receives them.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Object owner;
        final Class<?> eventType;
        final Type genericType;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;

        Listener(Object owner, Class<?> eventType, Type genericType, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this.owner = owner;
            this.eventType = eventType;
            this.genericType = genericType;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                // Methods with other than one parameter are skipped silently here, whereas Forge
                // throws IllegalArgumentException for them; this stub also picks up non-public
                // methods declared in superclasses, while Forge registers only public ones.
                if (sub == null || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != statics) {
                    continue;
                }
                Class<?> eventType = m.getParameterTypes()[0];
                if (!Event.class.isAssignableFrom(eventType)) {
                    throw new IllegalArgumentException("Not an event listener: " + m);
                }
                Type generic = null;
                Type param = m.getGenericParameterTypes()[0];
                if (GenericEvent.class.isAssignableFrom(eventType) && param instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                    generic = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                }
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                listeners.add(new Listener(target, eventType, generic, sub.priority(), sub.receiveCanceled(), e -> {
                    try {
                        m.invoke(receiver, e);
                    } catch (java.lang.reflect.InvocationTargetException ex) {
                        Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException(ex);
                    }
                }));
            }
        }
    }

    @Override
    public synchronized void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(listener, eventType, null, priority, receiveCanceled, e -> listener.accept((T) e)));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(listener, (Class) eventType, genericType, priority, receiveCanceled, e -> listener.accept((T) e)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        synchronized (this) {
            for (Listener l : listeners) {
                if (!l.eventType.isInstance(event)) {
                    continue;
                }
                if (l.genericType != null && (!(event instanceof GenericEvent) || !l.genericType.equals(((GenericEvent<?>) event).getGenericType()))) {
                    continue;
                }
                matching.add(l);
            }
        }
        matching.sort(Comparator.comparing(l -> l.priority));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
