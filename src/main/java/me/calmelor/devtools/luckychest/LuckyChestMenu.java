/*
 * Builds and opens the 45-slot chest-list menu. Slot 4 shows the player's Lucky Shards balance,
 * slot 19 shows the lucky chest, and slot 44 shows the shop button that ShardsShop matches by its
 * name.
 */
package me.calmelor.devtools.luckychest;

import me.calmelor.devtools.api.currencies.LuckyShardsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class LuckyChestMenu {

    public static final String invname = "§6§lSeznam truhel";

    public static void open(Player p){
        Inventory inv = Bukkit.createInventory(null, 45, invname);
        // The balance is read once when the menu opens. It is not updated while the menu stays
        // open.
        int shards = LuckyShardsAPI.GetLuckyShards(p);
        inv.setItem(4, Utils.setItem(Material.PRISMARINE_SHARD, "§6§l" + p.getName(), (byte)0, new String[]{"", "§7Lucky Shards: §e" + shards}, false));
        // Passing true gives the entry the hidden-enchantment glint.
        inv.setItem(19, Utils.setItem(Material.ENDER_CHEST, "§e§lLucky Truhla", (byte)0, new String[]{"", "§7Obsahuje:", " §b§lBedWars: §fItemy", " §5§lSkyWars: §fKity", " §9§lLobby: §fGadgety", " §9§lLobby: §fKamarády"}, true));
        inv.setItem(44, Utils.setItem(Material.POWERED_MINECART, "§5§lShop", (byte)0, new String[]{"", "§7▶ Klikni pro nákup"}, false));
        p.openInventory(inv);
    }

}
