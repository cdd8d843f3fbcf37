// Stand-in for the Bukkit 1.12 API (stubs/): the server as the plugin sees it.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Messenger getMessenger();

    Logger getLogger();

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    int getMaxPlayers();

    String getMotd();

    String getServerName();

    File getWorldContainer();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
