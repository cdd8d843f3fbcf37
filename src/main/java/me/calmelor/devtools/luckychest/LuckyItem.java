/*
 * Holds one prize: its weight in the draw, its coloured name, the item worn by the reward stand,
 * and the permission node granted to the winner.
 */
package me.calmelor.devtools.luckychest;

import org.bukkit.inventory.ItemStack;

public class LuckyItem {

    private int chance;
    private String displayname;
    private ItemStack toShow;
    /**
     * A permission node, returned by getPermissionToGive and granted through PermissionsEx when
     * this prize wins.
     */
    private String toGive;

    public LuckyItem(String displayname, ItemStack toShow, int chance, String toGive) {
        this.chance = chance;
        this.toGive = toGive;
        this.toShow = toShow;
        this.displayname = displayname;
    }

    public int getChance() {
        return chance;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getPermissionToGive() {
        return toGive;
    }

    public ItemStack getItem() {
        return toShow;
    }
}
