// Stand-in for the Bukkit 1.12 API (stubs/): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    void onEnable();

    void onDisable();
}
