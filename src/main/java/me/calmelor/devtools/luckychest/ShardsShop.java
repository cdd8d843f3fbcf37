/*
 * Trades StyleKredits for Lucky Shards through a 45-slot inventory. open lays out four bundles and
 * a link back to the chest list. onClick recognises the shop only by its title and cancels every
 * click inside it. It then dispatches on the clicked item's display name, either to buy or to the
 * chest list. buy adds shards only after the credits are removed, then reopens the shop so the
 * balance header shows the new amount.
 */
package me.calmelor.devtools.luckychest;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.api.currencies.LuckyShardsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ShardsShop implements Listener {

    /**
     * This title is the only key onClick uses to recognise the shop, so open and onClick must keep
     * using this same field.
     */
    static String shopname = "§3§lShard Shop";

    public static void open(Player player) {
        int kredits = KreditsAPI.GetKredits(player);
        Inventory inv = Bukkit.createInventory(null, 45, shopname);
        inv.setItem(4, Utils.setItem(Material.GOLD_INGOT, "§6§l" + player.getName(), (byte)0, new String[]{"", "§7StyleKredity: §e" + kredits}, false));
        // The prices in the lore are display text only. The real amounts are the arguments passed
        // to buy in onClick, so the two must be changed together.
        inv.setItem(19, Utils.setItem(Material.PRISMARINE_SHARD, "§3§l100 Lucky Shards", (byte)0, new String[]{"", "§7▶ Cena: §a29 StyleKreditů"}, false));
        inv.setItem(21, Utils.setItem(Material.PRISMARINE, "§3§l250 Lucky Shards", (byte)0, new String[]{"", "§7▶ Cena: §a69 StyleKreditů"}, false));
        inv.setItem(23, Utils.setItem(Material.PRISMARINE, "§3§l500 Lucky Shards", (byte)1, new String[]{"", "§7▶ Cena: §a129 StyleKreditů"}, false));
        inv.setItem(25, Utils.setItem(Material.PRISMARINE, "§3§l1000 Lucky Shards", (byte)2, new String[]{"", "§7▶ Cena: §a249 StyleKreditů"}, false));
        inv.setItem(44, Utils.setItem(Material.STORAGE_MINECART, "§e§lSeznam truhel", (byte)0, new String[]{"", "§7▶ Klikni pro otevření"}, false));
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getInventory() == null) return;
        // The comparison ignores case, so any inventory with this title is treated as the shop.
        if (!event.getInventory().getName().equalsIgnoreCase(shopname)) return;
        // Cancelling before the item checks also blocks clicks on empty slots and on the player's
        // own inventory while the shop is open.
        event.setCancelled(true);
        if (event.getCurrentItem() == null) return;
        if (event.getCurrentItem().getItemMeta() == null) return;
        if (!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
        Player p = (Player) event.getWhoClicked();

        // Each name must match the one set in open, colour codes included, or the click does
        // nothing.
        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3§l100 Lucky Shards")) {
            buy(p, 100, 29);
            return;
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3§l250 Lucky Shards")) {
            buy(p, 250, 69);
            return;
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3§l500 Lucky Shards")) {
            buy(p, 500, 129);
            return;
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3§l1000 Lucky Shards")) {
            buy(p, 1000, 249);
            return;
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§lSeznam truhel")) {
            LuckyChestMenu.open(p);
            return;
        }

    }

    private static void buy(Player p, int amount, int price){
        // Shards are added only when removeKredits reports true. Otherwise the message shows the
        // required price.
        if (KreditsAPI.removeKredits(p, price)) {
            LuckyShardsAPI.addLuckyShards(p, amount);
            p.sendMessage("§8[§6§lShardShop§8] §aNákup byl úspěšný!");
            open(p);
        } else {
            p.sendMessage("§8[§6§lShardShop§8] §cNemáš dostatek StyleKreditů! (" + price + ")");
        }
    }
}
