// Stand-in for the Bukkit 1.12 API (stubs/): a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
