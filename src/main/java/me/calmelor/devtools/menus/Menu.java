/*
 * Builds a chest-style menu from a slot-to-item map and acts as its own click listener. Each call
 * to open makes a new inventory and fills every stored slot with a copy of its item, with the name
 * and lore placeholders filled in for that player. Clicks are matched to the menu by inventory
 * title, cancelled, and then routed to the clicked slot's action. Items should be set before open,
 * because each open reads the map as it is at that moment.
 */
package me.calmelor.devtools.menus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.currencies.KreditsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Menu implements Listener {

    int slots;
    String displayname;
    /**
     * Keyed by inventory slot index; a later set on the same slot replaces the earlier item.
     */
    private HashMap<Integer, MenuItem> items = new HashMap<Integer, MenuItem>();

    public Menu(String displayname, int slots) {
        this.slots = slots;
        this.displayname = displayname;
        // Each menu registers itself as a listener when it is constructed, so every Menu created
        // receives every inventory click and relies on the title checks in onClick to ignore other
        // inventories.
        Bukkit.getPluginManager().registerEvents(this, DevToolsMain.getInstance());
    }

    public void set(int slot, MenuItem item) {
        items.put(slot, item);
    }

    public void open(Player p) {
        Inventory inv = Bukkit.createInventory(null, slots, displayname);

        for (Map.Entry<Integer, MenuItem> e : items.entrySet()) {
            // Work on a copy so the stored template keeps its placeholders
            inv.setItem(e.getKey(), replace(e.getValue().getItemStack().clone(), p));
        }

        p.openInventory(inv);
    }

    private ItemStack replace(ItemStack itemStack, Player p) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(replace(meta.getDisplayName(), p));
        List<String> lore = meta.getLore();
        // Items without lore are left with a null lore, so setLore below writes back exactly what
        // was read.
        if (lore != null && lore.size() > 0) {
            for (int x = 0; x < lore.size(); x++) {
                lore.set(x, replace(lore.get(x), p));
            }
        }
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return itemStack;
    }


    private String replace(String name, Player p) {
        // %RANK% takes the prefix of the player's first PermissionsEx group, with & colour codes
        // turned into § so that they render as colours.
        name = name.replace("%RANK%", PermissionsEx.getUser(p).getGroups()[0].getPrefix().replace("&", "§"));
        name = name.replace("%NAME%", p.getName());
        // String concatenation turns the credit balance into text; for example, a balance of 120
        // replaces %CREDITS% with 120.
        name = name.replace("%CREDITS%", KreditsAPI.GetKredits(p) + "");
        return name;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getClickedInventory() == null) {
            return;
        }
        if (e.getInventory().getName() == null) {
            return;
        }
        // The top inventory is matched by title alone, so a menu's displayname must differ from
        // the titles of other menus and inventories, or their clicks are cancelled and handled
        // here too.
        if (!e.getInventory().getName().equals(displayname)) {
            return;
        }
        // Cancelled before the slot lookup so even empty or decorative slots cannot be taken out
        // of the menu, nor the player's own items shift-clicked into it.
        e.setCancelled(true);
        // Clicks in the player's own lower inventory stay cancelled while this menu is open, but
        // they run no action.
        if (!displayname.equals(e.getClickedInventory().getName())) {
            return;
        }
        int slot = e.getSlot();
        if (!items.containsKey(slot)) {
            return;
        }
        MenuItem clickedItem = items.get(e.getSlot());
        // set can store a null item, so a slot that is present in the map may still map to null.
        if (clickedItem == null) {
            return;
        }
        Player player = (Player) e.getWhoClicked();
        if (clickedItem.getInventoryClickMethod() != null) {
            clickedItem.getInventoryClickMethod().execute(player);
        }
    }

}
