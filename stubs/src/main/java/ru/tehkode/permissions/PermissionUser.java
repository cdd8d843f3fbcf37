// Stand-in for PermissionsEx (stubs/): a user's groups and own permissions; Player.hasPermission asks has.
package ru.tehkode.permissions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionUser {

    private final PermissionManager manager;
    private volatile List<String> groups = Collections.singletonList("default");
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();

    PermissionUser(PermissionManager manager) {
        this.manager = manager;
    }

    public PermissionGroup[] getGroups() {
        return groups.stream().map(manager::getGroup).toArray(PermissionGroup[]::new);
    }

    public void setGroups(String[] groupNames) {
        groups = Arrays.asList(groupNames.clone());
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public boolean has(String permission) {
        // Only exact matches count, with none of the wildcard or negated nodes that PermissionsEx
        // supports.
        return permissions.contains(permission) || Arrays.stream(getGroups()).anyMatch(g -> g.permissions.contains(permission));
    }
}
