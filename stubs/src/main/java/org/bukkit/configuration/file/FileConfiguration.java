// Stand-in for the Bukkit 1.12 API (stubs/): a YAML configuration read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<?, ?> root;

    public FileConfiguration(InputStream in) {
        Map<?, ?> map = new Yaml().load(in);
        root = map == null ? java.util.Collections.emptyMap() : map;
    }

    /**
     * A missing or unreadable file throws IOException here, whereas Bukkit's
     * YamlConfiguration.loadConfiguration logs the problem and returns an empty configuration.
     */
    public static FileConfiguration loadConfiguration(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return new FileConfiguration(in);
        }
    }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
