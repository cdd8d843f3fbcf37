// Stand-in for the Bukkit 1.12 API (stubs/): a human, with the inventory it has open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {

    String getName();

    void openInventory(Inventory inventory);

    void closeInventory();
}
