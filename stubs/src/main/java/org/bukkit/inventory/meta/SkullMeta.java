// Stand-in for the Bukkit 1.12 API (stubs/): a player head's owner.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

    String getOwner();

    boolean setOwner(String owner);
}
