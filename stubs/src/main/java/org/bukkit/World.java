// Stand-in for the Bukkit 1.12 API (stubs/): a world of blocks and spawned entities.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {

    Block getBlockAt(int x, int y, int z);

    <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls);

    <T extends Entity> T spawn(Location location, Class<T> cls);

    void spawnParticle(Particle particle, Location location, int count);
}
