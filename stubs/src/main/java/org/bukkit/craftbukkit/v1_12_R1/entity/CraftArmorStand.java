// Stand-in for CraftBukkit (stubs/): an armor stand and the helmet it wears.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftEntity implements ArmorStand {

    private boolean visible = true;
    private boolean small;
    private ItemStack helmet;

    public CraftArmorStand(Location location) {
        super(location);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item;
    }
}
