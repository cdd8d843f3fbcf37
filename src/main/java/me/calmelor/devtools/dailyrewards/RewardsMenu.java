/*
 * Builds and handles the rewards inventory. open places one item per reward from slot 11 onward
 * plus two link items, and buildItem picks each reward's material from the player's permission and
 * cooldown state. onClick recognises the menu by its title, blocks item movement, answers the link
 * items with a chat message, and claims a reward only when its item is the ready kind and the
 * checks pass again. Cooldown checks compare RewardsInfo's last-claim time plus the reward's
 * duration against the current time.
 */
package me.calmelor.devtools.dailyrewards;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.utils.ItemAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RewardsMenu implements Listener {

    public RewardsMenu(RewardsManager manager)
    {
        this.manager = manager;
        Bukkit.getPluginManager().registerEvents(this, DevToolsMain.getInstance());
    }

    RewardsManager manager = null;

    String title = "§6§lDenní odměny";

    public void open(Player p)
    {
        // 45 slots makes five rows of nine; the title is how onClick recognises this inventory.
        Inventory inv = Bukkit.createInventory(null, 45, title);
        // With five rewards the items fill slots 11 to 15, the middle of the second row, and the
        // link items sit in the bottom row at 39 and 41.
        int slot = 11;
        for (Reward reward : manager.rewards)
        {
            inv.setItem(slot, buildItem(p, reward));
            slot++;
        }
        inv.setItem(39, ItemAPI.Get(Material.CAKE, "§a§lNavštiv náš Facebook", new String[]{"§7https://www.facebook.com/example.server"}));
        inv.setItem(41, ItemAPI.Get(Material.DIAMOND, "§b§lNavštiv náš Instagram", new String[]{"§7https://www.instagram.com/exampleserver/"}));
        p.openInventory(inv);
    }

    private ItemStack buildItem(Player p, Reward reward)
    {
        Material m = Material.MINECART;
        RewardsInfo info = manager.getInfo(p);
        List<String> lore = new ArrayList<>();
        lore.addAll(Arrays.asList(reward.getLore()));
        // The three materials encode the reward's state, and onClick acts only on the
        // STORAGE_MINECART one.
        if (!p.hasPermission("sc.rewards." + reward.getPermission())) {
          m = Material.HOPPER_MINECART;
          lore.add("");
            lore.add("§c▶ Potřebuješ " + reward.getPermission().toUpperCase() + " pro tuto odměnu.");
          lore.add("");
        } else if (info != null && info.get(reward.getName()) + reward.getTime() <= System.currentTimeMillis()) {
            m = Material.STORAGE_MINECART;
            lore.add("");
            lore.add("§a▶ Klikni pro vybrání odměny");
            lore.add("");
        } else {
            // While times are still loading, info is null and the item stays a plain minecart with
            // no timing line, so it cannot be claimed.
            if (info != null) {
                lore.add("");
                lore.add("§c▶ Můžeš použít až " + formatTime(info.get(reward.getName()) + reward.getTime()));
                lore.add("");
            }
        }
        return ItemAPI.Get(m, reward.getDisplayname(), lore);
    }

    private String formatTime(long time)
    {
        // Formats the time in the JVM's default time zone.
        Date date = new Date(time);
        // "HH" gives hours 0-23, so half past midnight shows as 00:30.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd.MM.yyyy");
        return sdf.format(date);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event)
    {
        if (event.getClickedInventory() == null) return;
        // This first title test uses the top inventory, so while the menu is open, clicks anywhere
        // are cancelled, including in the player's own inventory.
        if (event.getInventory().getName() == null) return;
        if (!event.getInventory().getName().equals(title)) return;
        event.setCancelled(true);
        // This second test uses the clicked inventory, so only clicks inside the menu itself go
        // on.
        if (!title.equals(event.getClickedInventory().getName())) return;
        if (event.getCurrentItem()==null) return;
        Player p = (Player) event.getWhoClicked();

        // The two link items are told apart by material alone.
        if (event.getCurrentItem().getType() == Material.DIAMOND)
        {
            p.sendMessage("§8[§c§lJackie§8] §7" + "Klikni sem: http://bit.ly/exampleIG");
            return;
        }
        if (event.getCurrentItem().getType() == Material.CAKE)
        {
            p.sendMessage("§8[§c§lJackie§8] §7" + "Klikni sem: http://bit.ly/exampleFB");
            return;
        }
        if (event.getCurrentItem().getType() != Material.STORAGE_MINECART) return;
        // The reward is found by its display name, compared ignoring case.
        String dn = event.getCurrentItem().getItemMeta().getDisplayName();

        for (Reward r : manager.rewards)
        {
            if (r.getDisplayname().equalsIgnoreCase(dn))
            {
                // Permission and cooldown are checked again because the item was built when the
                // menu opened and may be out of date.
                if (!p.hasPermission("sc.rewards." + r.getPermission())) continue;
                RewardsInfo info = manager.getInfo(p);
                if (info == null || info.get(r.getName()) + r.getTime() > System.currentTimeMillis()) continue;
                r.claim(p, manager);
                p.closeInventory();
            }
        }
    }

}
