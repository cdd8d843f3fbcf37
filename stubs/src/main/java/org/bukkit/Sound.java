// Stand-in for the Bukkit 1.12 API (stubs/): the sounds DevTools plays.
package org.bukkit;

public enum Sound {
    BLOCK_PORTAL_AMBIENT, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_ENDERDRAGON_DEATH
}
