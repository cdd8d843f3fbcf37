// Stand-in for CraftBukkit (stubs/): an entity kept in its world's list.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {

    private Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean gravity = true;

    public CraftEntity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always reports success, whereas CraftBukkit returns false for a dead entity or one carrying
     * passengers.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public void remove() {
        ((CraftWorld) getWorld()).getEntities().remove(this);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
