// Stand-in for the Bukkit 1.12 API (stubs/): an armor stand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends Entity {

    void setVisible(boolean visible);

    void setSmall(boolean small);

    ItemStack getHelmet();

    void setHelmet(ItemStack item);
}
