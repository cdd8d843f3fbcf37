// Stand-in for the Bukkit 1.12 API (stubs/): the 1.12 materials that DevTools and its data name.
package org.bukkit;

public enum Material {
    /**
     * Far fewer constants than Bukkit's.
     */
    AIR, STONE, CAKE, DIAMOND, DIAMOND_BLOCK, EMERALD, EMERALD_BLOCK, ENDER_CHEST, GOLD_BLOCK, GOLD_INGOT,
    HOPPER_MINECART, IRON_BLOCK, IRON_INGOT, MINECART, POWERED_MINECART, PRISMARINE, PRISMARINE_SHARD,
    SKULL_ITEM, STAINED_GLASS_PANE, STORAGE_MINECART;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
