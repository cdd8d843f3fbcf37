// Stand-in for the Bukkit 1.12 API (stubs/): files each @EventHandler in its event's HandlerList and runs them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

    private final Logger logger;

    public SimplePluginManager(Logger logger) {
        this.logger = logger;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, whereas Bukkit also takes the listener class's own
        // non-public methods, so a private @EventHandler is never registered here.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            Consumer<Event> handler = event -> {
                if (annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                    return;
                }
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName(), cause);
                }
            };
            getHandlerList(method.getParameterTypes()[0]).register(annotation.priority(), handler);
        }
    }

    /**
     * The event class, or the nearest superclass, that declares a static getHandlerList.
     */
    private static HandlerList getHandlerList(Class<?> eventClass) {
        for (Class<?> c = eventClass; c != null && c != Event.class; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("getHandlerList");
                if (!Modifier.isStatic(method.getModifiers())) {
                    break;
                }
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Unable to find handler list for event " + eventClass.getName() + ". Static getHandlerList method required!");
    }

    /**
     * Runs the handlers on the caller's thread with no checks, whereas Bukkit throws
     * IllegalStateException when an asynchronous event is called from the primary thread and locks
     * around synchronous ones.
     */
    public void callEvent(Event event) {
        for (Consumer<Event> handler : event.getHandlers().getRegisteredListeners()) {
            handler.accept(event);
        }
    }
}
