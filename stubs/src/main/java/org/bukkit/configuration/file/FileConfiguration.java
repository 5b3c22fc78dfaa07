/*
 * Stand-in for the Bukkit API's configuration: not the real API. Dotted paths are nested
 * sections, kept as maps; a value missing here is looked up in the defaults.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

    Map<String, Object> root = new LinkedHashMap<>();
    FileConfiguration defaults;

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    /** The value at the path; a section is a map, so it is not null. */
    public Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = section(keys, false);
        Object value = section == null ? null : section.get(keys[keys.length - 1]);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** A null value removes the path. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = section(keys, value != null);
        if (value != null) {
            section.put(keys[keys.length - 1], value);
        } else if (section != null) {
            section.remove(keys[keys.length - 1]);
        }
    }

    /** The section that holds the last key, made on the way when create is set, else null if missing. */
    @SuppressWarnings("unchecked")
    Map<String, Object> section(String[] keys, boolean create) {
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.get(keys[i]);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new LinkedHashMap<String, Object>();
                section.put(keys[i], next);
            }
            section = (Map<String, Object>) next;
        }
        return section;
    }

    public abstract void save(File file) throws IOException;
}
