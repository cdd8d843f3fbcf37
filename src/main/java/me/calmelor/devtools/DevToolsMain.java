/*
 * Boots the plugin: it keeps itself as the shared instance, writes the default config if none
 * exists, opens the MySQL and Redis connections from that config, then starts each feature module
 * in turn.
 */
package me.calmelor.devtools;

import me.calmelor.devtools.api.database.DBPool;
import me.calmelor.devtools.api.utils.LevelAPI;
import me.calmelor.devtools.api.utils.RewardsAPI;
import me.calmelor.devtools.api.utils.SecurityAPI;
import me.calmelor.devtools.listeners.ChatListener;
import me.calmelor.devtools.luckychest.LuckyChestManager;
import me.calmelor.devtools.menus.MenuInit;
import me.calmelor.devtools.serverstatus.ServerStatus;

import org.bukkit.plugin.java.JavaPlugin;

public class DevToolsMain extends JavaPlugin {

    private static DevToolsMain instance;

    public static DevToolsMain getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, so getInstance already returns this plugin to any code run during the steps
        // below.
        instance = this;
        saveDefaultConfig();
        // Reads the mysql.* and redis.* keys, so the default config has to be saved before this.
        DBPool.open(getConfig());

        SecurityAPI.registerOnlyProxyJoin();
        LevelAPI.registerListener();
        RewardsAPI.register();
        new ChatListener();
        LuckyChestManager.init();
        MenuInit.run();
        ServerStatus.init();
    }
}
