// Stand-in for the Bukkit 1.12 API (stubs/): an event a handler can cancel.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
