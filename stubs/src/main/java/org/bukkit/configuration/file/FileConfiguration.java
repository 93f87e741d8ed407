// Stand-in: Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Object root;
    public FileConfiguration(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            root = new Yaml().load(in);
        } catch (IOException e) {
            root = new HashMap<>();
        }
    }
    Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) {
            Object found = null;
            if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) if (String.valueOf(e.getKey()).equals(part)) found = e.getValue();
            value = found;
        }
        return value;
    }
    public String getString(String path) { Object value = get(path); return value == null ? null : value.toString(); }
    public int getInt(String path) { Object value = get(path); return value instanceof Number ? ((Number) value).intValue() : 0; }
    @SuppressWarnings("unchecked")
    public ItemStack getItemStack(String path) { Object value = get(path); return value instanceof Map ? ItemStack.deserialize((Map<String, Object>) value) : null; }
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        if (!(value instanceof Map)) return null;
        Set<String> keys = new LinkedHashSet<>();
        for (Object key : ((Map<?, ?>) value).keySet()) keys.add(String.valueOf(key));
        // The deep flag is ignored, so only the top-level keys come back, whereas Bukkit's
        // getKeys(true) also lists nested dotted paths.
        return deep -> keys;
    }
}
