// Stand-in for the Bukkit 1.12 API (stubs/): item tooltip flags.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
