// Stand-in for PermissionsEx (stubs/): groups (groups: NAME: prefix, suffix, permissions) from a permissions.yml,
// and the users, each starting in group "default".
package ru.tehkode.permissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class PermissionManager {

    private final Map<String, PermissionGroup> groups = new ConcurrentHashMap<>();
    private final Map<String, PermissionUser> users = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public PermissionManager(File file) {
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            Map<String, Map<String, Map<String, Object>>> root = new Yaml().load(in);
            root.getOrDefault("groups", Collections.emptyMap()).forEach((name, group) -> groups.put(name, new PermissionGroup(name,
                    (String) group.getOrDefault("prefix", ""), (String) group.getOrDefault("suffix", ""),
                    (List<String>) group.getOrDefault("permissions", Collections.emptyList()))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PermissionUser getUser(Player player) {
        // Users are keyed by lower-cased name, whereas PermissionsEx looks up a Player by UUID.
        return getUser(player.getName());
    }

    public PermissionUser getUser(String name) {
        return users.computeIfAbsent(name.toLowerCase(), key -> new PermissionUser(this));
    }

    public PermissionGroup getGroup(String name) {
        return groups.computeIfAbsent(name, key -> new PermissionGroup(key, "", "", Collections.<String>emptyList()));
    }
}
