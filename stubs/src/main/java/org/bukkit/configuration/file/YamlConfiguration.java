/*
 * Stand-in for the Bukkit API's YAML configuration: not the real API. It hands on to SnakeYAML;
 * a Location is written as a tagged map and read back as a Location.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Object data = fromYaml(new Yaml().load(reader));
        if (data instanceof Map) {
            config.root = (Map<String, Object>) data;
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toYaml(root), writer);
        }
    }

    @SuppressWarnings("unchecked")
    static Object fromYaml(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<Object, Object> map = (Map<Object, Object>) value;
        // Only a Location's tagged map is turned back into an object in this stub, whereas Bukkit
        // deserialises any registered ConfigurationSerializable class by its "==" key.
        if ("org.bukkit.Location".equals(map.get("=="))) {
            return Location.deserialize((Map<String, Object>) value);
        }
        // Nested maps stay plain LinkedHashMaps here, whereas Bukkit turns them into configuration
        // sections.
        Map<String, Object> section = new LinkedHashMap<>();
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            section.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
        }
        return section;
    }

    @SuppressWarnings("unchecked")
    static Object toYaml(Object value) {
        if (value instanceof Location) {
            return ((Location) value).serialize();
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            map.put(entry.getKey(), toYaml(entry.getValue()));
        }
        return map;
    }
}
