/*
 * Exposes level and experience calls to other code by forwarding to LevelManager, passing player
 * names for experience gains, and registers LevelListener with the plugin instance.
 */
package me.calmelor.devtools.api.utils;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.level.LevelManager;
import me.calmelor.devtools.listeners.LevelListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LevelAPI {

    public static int getLevel(Player player)
    {
        return LevelManager.getLevel(player);
    }

    public static void addXp(Player p, int xp, boolean message)
    {
        LevelManager.addExp(p.getName(), xp, message);
    }

    /**
     * Same as the three-argument form with message set to false.
     */
    public static void addXp(Player p, int xp)
    {
        LevelManager.addExp(p.getName(), xp, false);
    }

    public static void addXp(String player, int xp)
    {
        LevelManager.addExp(player, xp, false);
    }

    /**
     * Returns 0 when LevelManager.players has no entry for the player; otherwise returns what
     * LevelManager.xpNeeded reports for the player's current level.
     */
    public static int getXpNeeded(Player p)
    {
        if (LevelManager.players.containsKey(p))
        {
           return LevelManager.xpNeeded(LevelManager.getLevel(p));
        } else
        {
            return 0;
        }
    }

    public static int getXp(Player player)
    {
        return LevelManager.getXp(player);
    }

    /**
     * The listener is tied to the plugin returned by DevToolsMain.getInstance.
     */
    public static void registerListener()
    {
        Bukkit.getPluginManager().registerEvents(new LevelListener(), DevToolsMain.getInstance());
    }

}
