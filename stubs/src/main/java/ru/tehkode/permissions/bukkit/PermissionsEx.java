// Stand-in for PermissionsEx (stubs/): users and groups in memory, groups read from permissions.yml in the server folder.
package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

    private static PermissionManager manager;

    public static synchronized PermissionManager getPermissionManager() {
        if (manager == null) {
            // PermissionsEx keeps this file in its plugin folder instead.
            manager = new PermissionManager(new File(Bukkit.getServer().getWorldContainer(), "permissions.yml"));
        }
        return manager;
    }

    public static PermissionUser getUser(Player player) {
        return getPermissionManager().getUser(player);
    }

    public static PermissionUser getUser(String name) {
        return getPermissionManager().getUser(name);
    }
}
