// Stand-in of the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, m));
        handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> h : handlers) {
            Method m = h.getValue();
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            if (m.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
            try {
                m.invoke(h.getKey(), event);
            } catch (ReflectiveOperationException e) {
                // A handler's exception stops the loop and propagates here, while Bukkit logs it
                // and carries on.
                throw new IllegalStateException(e);
            }
        }
    }
}
