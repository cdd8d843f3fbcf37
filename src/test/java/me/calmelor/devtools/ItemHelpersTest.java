/*
 * Checks the item builders in ItemAPI and the lucky chest Utils for name, lore, durability data,
 * amount and a glow hidden by an item flag, then checks the two location centring helpers.
 */
package me.calmelor.devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import me.calmelor.devtools.api.utils.ItemAPI;
import me.calmelor.devtools.luckychest.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class ItemHelpersTest {

    @Test
    public void itemsCarryNameLoreDataAmountAndAHiddenGlow() {
        ItemStack pane = ItemAPI.Get(Material.STAINED_GLASS_PANE, "§7", new String[]{"a"}, (byte) 7, 3, true);
        assertEquals(7, pane.getDurability());
        assertEquals(3, pane.getAmount());
        ItemMeta meta = pane.getItemMeta();
        assertEquals("§7", meta.getDisplayName());
        assertEquals(Arrays.asList("a"), meta.getLore());
        assertEquals(Integer.valueOf(1), meta.getEnchants().get(Enchantment.DURABILITY));
        assertTrue(meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
        // A null lore list leaves the item with no lore instead of failing.
        assertNull(ItemAPI.Get(Material.CAKE, "§aDort", (List<String>) null).getItemMeta().getLore());

        ItemMeta chest = Utils.setItem(Material.ENDER_CHEST, "&eTruhla", (byte) 0, new String[]{"b"}, true).getItemMeta();
        assertEquals("§eTruhla", chest.getDisplayName());
        assertEquals(Integer.valueOf(1), chest.getEnchants().get(Enchantment.ARROW_DAMAGE));
        assertTrue(chest.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
        // Durability 3 is the player-head form of the skull item, owned by the given name.
        ItemStack head = Utils.getSkull("luck");
        assertEquals(3, head.getDurability());
        assertEquals("luck", ((SkullMeta) head.getItemMeta()).getOwner());
    }

    @Test
    public void centresKeepTheBlockAndCentreItsSides() throws Exception {
        Location loc = new Location(TestServer.start().getWorld(), 10.7, 64.2, -3.4);
        Location center = Utils.getCenter(loc);
        // Worked: x 10.7 becomes 10.5 and z -3.4 becomes -3.5 (block -4 plus 0.5), while y drops
        // to the block floor 64.0. getBlockCenter centres y as well, giving 64.5.
        assertEquals(Arrays.asList(10.5, 64.0, -3.5), Arrays.asList(center.getX(), center.getY(), center.getZ()));
        assertEquals(64.5, Utils.getBlockCenter(loc).getY(), 0);
    }
}
