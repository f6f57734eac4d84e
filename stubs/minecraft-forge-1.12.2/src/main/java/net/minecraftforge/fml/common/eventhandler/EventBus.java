// Stand-in for Forge 1.12.2 (plain, written from the mod's callers): EventBus, calls the @SubscribeEvent methods of registered objects (instance methods) or classes (static methods) by event type, highest priority first.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        // Registering the same object or class a second time adds its handlers again, so each then
        // runs twice per post; Forge's bus returns early for a target it already holds.
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent mark = method.getAnnotation(SubscribeEvent.class);
            if (mark == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException(method + " must take one Event");
            }
            method.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, target, method, params[0], mark));
        }
        listeners.sort(Comparator.comparing(listener -> listener.mark.priority()));
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.owner == target);
    }

    /** Stand-in: drops every handler, for a fresh start of the host. */
    public void clear() {
        listeners.clear();
    }

    /** Returns whether the event ended cancelled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.eventType.isInstance(event) || event.isCanceled() && !listener.mark.receiveCanceled()) {
                continue;
            }
            try {
                listener.method.invoke(listener.instance, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    private record Listener(Object instance, Object owner, Method method, Class<?> eventType, SubscribeEvent mark) {
    }
}
