/*
 * Callback that a menu item runs with the clicking player when its slot is clicked.
 */
package me.calmelor.devtools.menus;

import org.bukkit.entity.Player;

public interface InventoryClickMethod {

    public void execute(Player player);

}
