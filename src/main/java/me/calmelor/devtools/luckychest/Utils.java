/*
 * Provides static helpers that build ItemStacks for menus and stands and that compute
 * block-aligned positions. The setItem and setSkullItem overloads follow one pattern. Each creates
 * a one-item stack with a data value, edits its meta, turns & into § in the name, optionally adds
 * a hidden enchantment for a glint, and writes the meta back. The leather and skull variants cast
 * the meta, so they need a material whose meta is of that type.
 */
package me.calmelor.devtools.luckychest;

import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Utils {


    public static ItemStack setItem(Material m, String name, byte data, boolean enchant){
        ItemStack item = new ItemStack(m, 1, (short)data);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name.replace("&", "§"));
        // ARROW_DAMAGE level 1 only produces the glint. The true flag allows it on any item, and
        // HIDE_ENCHANTS removes the enchantment line from the tooltip.
        if(enchant) {
            im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        // getItemMeta hands back a copy, so without this call none of the edits would reach the
        // stack.
        item.setItemMeta(im);
        return item;

    }

    public static ItemStack setItem(Material m, String name, byte data, boolean enchant, Color color){
        ItemStack item = new ItemStack(m, 1, (short)data);
        // The cast throws ClassCastException unless m is leather armour.
        LeatherArmorMeta im = (LeatherArmorMeta) item.getItemMeta();
        im.setDisplayName(name.replace("&", "§"));
        im.setColor(color);
        if(enchant) {
            im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item.setItemMeta(im);
        return item;

    }

    public static ItemStack toStack(Material m){
        return new ItemStack(m);
    }

    public static ItemStack getLeather(Material m, Color c){
        ItemStack item = new ItemStack(m);
        LeatherArmorMeta im = (LeatherArmorMeta) item.getItemMeta();
        im.setColor(c);
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack setItem(Material m, String name, byte data, String[] lore, boolean enchant){
        ItemStack item = new ItemStack(m, 1, (short)data);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name.replace("&", "§"));
        if(enchant) {
            im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        // Arrays.asList throws a NullPointerException if lore is null. Pass an empty array for no
        // lore.
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack setSkullItem(Material m, String name, String owner, byte data, boolean enchant){
        ItemStack item = new ItemStack(m, 1, (short)data);
        SkullMeta im = (SkullMeta) item.getItemMeta();
        // The head's owner is set by player name.
        im.setOwner(owner);
        im.setDisplayName(name.replace("&", "§"));
        if(enchant) {
            im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack setSkullItem(Material m, String name, String owner, byte data, String[] lore, boolean enchant){
        ItemStack item = new ItemStack(m, 1, (short)data);
        SkullMeta im = (SkullMeta) item.getItemMeta();
        im.setOwner(owner);
        im.setDisplayName(name.replace("&", "§"));
        if(enchant) {
            im.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
            im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    public static ItemStack getSkull(String owner){
        // Data value 3 selects the player-head variant of SKULL_ITEM.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta im = (SkullMeta) item.getItemMeta();
        im.setOwner(owner);
        item.setItemMeta(im);
        return item;
    }

    /**
     * Floors to the block corner and adds 0.5 on every axis. (10.7, 64.2, -3.4) lies in block (10,
     * 64, -4) and gives (10.5, 64.5, -3.5).
     */
    public static Location getBlockCenter(Location loc) {
        Location location = loc.getBlock().getLocation();
        location.add(0.5d, 0.5d, 0.5d);
        return location;
    }

    /**
     * Same as getBlockCenter but keeps the block's floor height, so (10.7, 64.2, -3.4) gives
     * (10.5, 64.0, -3.5).
     */
    public static Location getCenter(Location loc) {
        Location location = loc.getBlock().getLocation();
        location.add(0.5d, 0.0d, 0.5d);
        return location;
    }

}
