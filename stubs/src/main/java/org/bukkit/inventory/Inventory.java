// Stand-in for the Bukkit 1.12 API (stubs/): a titled inventory of slots.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    String getName();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
