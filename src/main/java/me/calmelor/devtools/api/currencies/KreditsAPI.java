/*
 * Wraps the credits column for Bukkit players, keyed by player name: reads go through
 * MySQLHandler.GetKredits, and adds and removes go through its generic column helpers.
 */
package me.calmelor.devtools.api.currencies;

import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.entity.Player;

/**
 * StyleKredits, column credits of hraci.
 */
public class KreditsAPI {

    public static int GetKredits(Player p) {
        return MySQLHandler.GetKredits(p.getName());
    }

    /**
     * As CurrenciesTest shows, this returns false and leaves the balance unchanged when the amount
     * is larger than the balance.
     */
    public static boolean removeKredits(Player p, int amount) {
        return MySQLHandler.RemoveUniversal(p.getName(), "credits", amount);
    }

    /**
     * Takes a plain name rather than a Player.
     */
    public static void addKredits(String player, int amount) {
        MySQLHandler.AddUniversal(player, "credits", amount);
    }
}
