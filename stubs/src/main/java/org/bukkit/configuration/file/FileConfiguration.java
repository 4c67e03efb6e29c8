// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
    public String getString(String path) {
        Object value = this;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        // Misses give null; Bukkit uses defaults.
        return value == null ? null : value.toString();
    }
}
