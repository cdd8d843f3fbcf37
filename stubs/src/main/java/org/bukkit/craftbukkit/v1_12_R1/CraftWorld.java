// Stand-in for CraftBukkit (stubs/): the one world, holding set blocks and spawned entities; particles are not drawn.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {

    private final Map<Block, Material> blocks = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(x, y, z);
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls) {
        return entities.stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
    }

    /**
     * Only armor stands can be spawned here and any other class throws IllegalArgumentException,
     * while CraftBukkit spawns most entity classes.
     */
    public <T extends Entity> T spawn(Location location, Class<T> cls) {
        if (cls != ArmorStand.class) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + cls.getName());
        }
        T entity = cls.cast(new CraftArmorStand(location));
        entities.add(entity);
        return entity;
    }

    /**
     * Does nothing, whereas CraftBukkit sends the particles to the players nearby.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
    }

    private class CraftBlock implements Block {

        private final int x, y, z;

        CraftBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        public Location getLocation() {
            return new Location(CraftWorld.this, x, y, z);
        }

        public Material getType() {
            return blocks.getOrDefault(this, Material.AIR);
        }

        public void setType(Material type) {
            blocks.put(this, type);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CraftBlock && ((CraftBlock) o).x == x && ((CraftBlock) o).y == y && ((CraftBlock) o).z == z;
        }

        @Override
        public int hashCode() {
            return (x * 31 + y) * 31 + z;
        }
    }
}
