// Stand-in for PermissionsEx (stubs/): a group with its prefix, suffix and permissions.
package ru.tehkode.permissions;

import java.util.List;

public class PermissionGroup {

    private final String name;
    private final String prefix;
    private final String suffix;
    /**
     * These are only the group's own permissions, while PermissionsEx also applies those inherited
     * from parent groups.
     */
    final List<String> permissions;

    PermissionGroup(String name, String prefix, String suffix, List<String> permissions) {
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
