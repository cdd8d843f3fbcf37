// Stand-in for the Bukkit 1.12 API (stubs/): the particles DevTools shows.
package org.bukkit;

public enum Particle {
    SPELL_INSTANT, FIREWORKS_SPARK
}
