/*
 * Turns right-clicks on ender chests into the lucky chest menu and handles clicks inside that
 * menu. Between the two events, LuckyChestManager.inOpen holds the clicked chest's location for
 * each player. Choosing the chest item removes that entry and starts an OpenLuckyChest at the
 * block's centre. The shop item opens ShardsShop instead.
 */
package me.calmelor.devtools.luckychest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class LuckyChestListener implements Listener {

    /**
     * A lucky chest is an ender chest; right-clicking it opens the chest list instead of the
     * vanilla chest, unless the chest is being opened.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getClickedBlock().getType() != Material.ENDER_CHEST) return;
        // Cancelled before the busy check, so the vanilla ender chest stays shut even when the
        // player is refused.
        e.setCancelled(true);
        Location loc = e.getClickedBlock().getLocation();
        if (LuckyChestManager.inUse(loc)) {
            e.getPlayer().sendMessage("§8[] §cTato truhla se právě otevírá.");
            return;
        }
        LuckyChestManager.inOpen.put(e.getPlayer(), loc);
        LuckyChestMenu.open(e.getPlayer());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Matched by title alone, and every click in it is cancelled, so no item can be taken out
        // of the menu.
        if (e.getInventory() == null || !LuckyChestMenu.invname.equals(e.getInventory().getName())) return;
        e.setCancelled(true);
        ItemStack item = e.getCurrentItem();
        if (item == null || item.getItemMeta() == null || !item.getItemMeta().hasDisplayName()) return;
        Player p = (Player) e.getWhoClicked();
        String name = item.getItemMeta().getDisplayName();
        if (name.equals("§e§lLucky Truhla")) {
            p.closeInventory();
            // Removed rather than read, so a second click without a new right-click finds null and
            // does nothing.
            Location loc = LuckyChestManager.inOpen.remove(p);
            if (loc == null) return;
            // Checked again because another player may have started this chest while the menu was
            // open.
            if (LuckyChestManager.inUse(loc)) {
                p.sendMessage("§8[] §cTato truhla se právě otevírá.");
                return;
            }
            new OpenLuckyChest(p, Utils.getCenter(loc));
        } else if (name.equals("§5§lShop")) {
            ShardsShop.open(p);
        }
    }
}
