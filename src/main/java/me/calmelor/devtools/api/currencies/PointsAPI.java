/*
 * Adds StylePoints to a player's points column through MySQLHandler's generic add, keyed by the
 * player's name.
 */
package me.calmelor.devtools.api.currencies;

import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.entity.Player;

/**
 * StylePoints, column points of hraci.
 */
public class PointsAPI {

    public static void addPoints(Player p, int amount) {
        MySQLHandler.AddUniversal(p.getName(), "points", amount);
    }
}
