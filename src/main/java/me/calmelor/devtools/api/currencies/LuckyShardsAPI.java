/*
 * Reads and adds Lucky Shards for a player through MySQLHandler, keyed by the player's name;
 * nothing here removes shards.
 */
package me.calmelor.devtools.api.currencies;

import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.entity.Player;

/**
 * Lucky Shards, column luckyshards of hraci.
 */
public class LuckyShardsAPI {

    public static int GetLuckyShards(Player p) {
        return MySQLHandler.GetLuckyShards(p.getName());
    }

    public static void addLuckyShards(Player p, int amount) {
        MySQLHandler.AddUniversal(p.getName(), "luckyshards", amount);
    }
}
