/*
 * Caches, per player name, a semicolon-separated list of ignored names and answers whether one
 * player ignores another.
 */
package me.calmelor.devtools.chat;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class IgnoreManager {

    // Klic - Ignorujici
    // Vnitrek - Ignorovani
    private static HashMap<String, String> blocked = new HashMap<>();

    /**
     * The key lookup is case-sensitive but list entries match ignoring case: with the list "a;b",
     * isBlocked(player, "B") is true.
     */
    public static boolean isBlocked(String player, String blockedPlayer)
    {
        if (!blocked.containsKey(player)) return false;
        for (String block : blocked.get(player).split(";"))
        {
            if (block.equalsIgnoreCase(blockedPlayer))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole stored list rather than adding to it.
     */
    public static void setBlocked(String player, String blockList)
    {
        blocked.put(player, blockList);
    }

    public static void removeCache(Player player)
    {
        if (blocked.containsKey(player.getName())) {
            blocked.remove(player.getName());
        }
    }

}
