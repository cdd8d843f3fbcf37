/*
 * Builds display ItemStacks for menus. Every overload funnels into the full List-based Get, and
 * the shorter ones fill in defaults of data 0, amount 1 and no glow.
 */
package me.calmelor.devtools.api.utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemAPI {

    public static ItemStack Get(Material material, String displayname, List<String> lore, byte data, int amount, boolean enchanted)
    {
        // The data byte becomes the item's short damage value, which selects a variant of the
        // material.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(displayname);
        // Null lore leaves the item without lore, while the array overloads always pass a list.
        if (lore!=null)
        {
            im.setLore(lore);
        }
        // Adds a hidden level-1 enchantment so the item glows without showing an enchantment line;
        // the true flag lets the enchantment apply to any material.
        if (enchanted)
        {
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            im.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        // Writes the edited meta back onto the item, since edits to im do not reach the item until
        // this call.
        item.setItemMeta(im);

        return item;
    }

    public static ItemStack Get(Material material, String displayname, String[] lore, byte data, int amount, boolean enchanted)
    {

        return Get(material, displayname, Arrays.asList(lore), data, amount, enchanted);
    }

    public static ItemStack Get(Material material, String displayname, List<String> lore)
    {
        return Get(material, displayname, lore, (byte)0, 1, false);
    }

    public static ItemStack Get(Material material, String displayname, String[] lore)
    {
        return Get(material, displayname, Arrays.asList(lore), (byte) 0, 1, false);
    }

    public static ItemStack Get(Material material, String displayname, String[] lore, byte data)
    {
        return Get(material, displayname, Arrays.asList(lore), data, 1, false);
    }
}
