// Stand-in for the Bukkit 1.12 API (stubs/): a human, with its own inventory and the one it has open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {

    String getName();

    Inventory getInventory();

    void openInventory(Inventory inventory);

    void closeInventory();
}
