/*
 * Loads the weighted prize list from the lucky_items table, registers the chest and shop
 * listeners, and draws a random prize in proportion to each entry's chance. init must run before
 * any draw, because items starts empty and is filled only there. The package-private collections
 * are shared state that other classes read and change directly. For example, OpenLuckyChest adds
 * and removes blocks in inOpening.
 */
package me.calmelor.devtools.luckychest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.logging.Level;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.database.DBPool;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LuckyChestManager {

    public static void init(){
        Bukkit.getPluginManager().registerEvents(new LuckyChestListener(), DevToolsMain.getInstance());
        Bukkit.getPluginManager().registerEvents(new ShardsShop(), DevToolsMain.getInstance());
        Statement s = null;
        try {
            s = DBPool.STYLECRAFT.getConnection().createStatement();
            // Every row of lucky_items becomes one entry in items. Any exception stops the load,
            // is logged and keeps the rows added so far.
            ResultSet res = s.executeQuery("SELECT * FROM `lucky_items`");
            while (res.next()) {
                String displayname = res.getString("displayname");
                String permission = res.getString("permission");
                int data_value = res.getInt("data_value");
                int chance = res.getInt("chance");
                String material = res.getString("material");

                // The & codes in the stored name become § colour codes. data_value is narrowed
                // through byte before short, so a stored 200 becomes -56.
                items.add(new LuckyItem(displayname.replace("&", "§"), new ItemStack(Material.getMaterial(material), 1, (short)(byte)data_value), chance, permission));
            }
            res.close();
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.SEVERE, "Can't load lucky items: ", e);
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static final HashMap<Player, Location> inOpen = new HashMap<>();
    /**
     * Holds chest blocks whose opening animation is running. inUse tests a location's block
     * against this list.
     */
    static final ArrayList<Block> inOpening = new ArrayList<>();
    /**
     * The order of entries matters to getWinItem, because each entry owns a consecutive slice of
     * the roll range.
     */
    private static final ArrayList<LuckyItem> items = new ArrayList<>();

    public static int getTotalChance(){
        int x = 0;
        for(LuckyItem i : items) x+=i.getChance();
        return x;
    }

    public static boolean inUse(Location loc){
        return inOpening.contains(loc.getBlock());
    }

    /**
     * Weighted draw. For chances 50, 30 and 20 the total is 100. A roll of 65 fails the first
     * entry and leaves 15, and 15 < 30 picks the second. Random.nextInt throws when the total is
     * zero, for example with no items loaded.
     */
    public static LuckyItem getWinItem(){
        int actualChance = new Random().nextInt(getTotalChance());
        for(LuckyItem i : items){
            if(actualChance < i.getChance()) return i;
            else actualChance -= i.getChance();
        }
        // Not reached while every chance is non-negative, since the chances sum to more than the
        // roll.
        return null;
    }

}
