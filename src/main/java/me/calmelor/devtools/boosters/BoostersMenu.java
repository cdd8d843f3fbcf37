/*
 * Provides open and init entry points whose bodies are empty, so calling them has no effect.
 */
package me.calmelor.devtools.boosters;

import org.bukkit.entity.Player;

public class BoostersMenu {

    public static void open(Player p)
    {
    }

    public static void init()
    {
    }
}
