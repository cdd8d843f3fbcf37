// Stand-in for the Bukkit 1.12 API (stubs/): the handlers of one event class, run in priority order.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class HandlerList {

    private final Map<EventPriority, List<Consumer<Event>>> handlers = new EnumMap<>(EventPriority.class);

    public synchronized void register(EventPriority priority, Consumer<Event> handler) {
        handlers.computeIfAbsent(priority, p -> new ArrayList<>()).add(handler);
    }

    /**
     * LOWEST first and MONITOR last, as EnumMap iterates in declaration order.
     */
    public synchronized List<Consumer<Event>> getRegisteredListeners() {
        List<Consumer<Event>> all = new ArrayList<>();
        handlers.values().forEach(all::addAll);
        return all;
    }
}
