/*
 * Pairs the template stack a menu displays with an optional click action; items built with the
 * one-argument constructor have a null action, which Menu's click handler skips.
 */
package me.calmelor.devtools.menus;

import org.bukkit.inventory.ItemStack;

public class MenuItem {

    ItemStack itemStack;

    public MenuItem(ItemStack itemStack, InventoryClickMethod inventoryClickMethod) {
        this.itemStack = itemStack;
        this.inventoryClickMethod = inventoryClickMethod;
    }

    public MenuItem(ItemStack itemStack) {
        this(itemStack, null);
    }

    InventoryClickMethod inventoryClickMethod = null;

    public ItemStack getItemStack() {
        return itemStack;
    }

    public InventoryClickMethod getInventoryClickMethod() {
        return inventoryClickMethod;
    }
}
