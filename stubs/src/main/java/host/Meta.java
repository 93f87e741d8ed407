// Stand-in host (Minecraft server).
package host;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.persistence.*;

public class Meta implements FireworkMeta, PersistentDataContainer {
    private String name;
    public final Map<String, Object> data = new HashMap<>();
    public String getDisplayName() { return name; }
    public void setDisplayName(String name) { this.name = name; }
    public PersistentDataContainer getPersistentDataContainer() { return this; }
    @SuppressWarnings("unchecked")
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) data.get(key.toString()); }
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { data.put(key.toString(), value); }
    /**
     * Effects and power are dropped here; Bukkit keeps them on the meta.
     */
    public void addEffect(FireworkEffect effect) {}
    public void setPower(int power) {}
    @Override
    public Meta clone() {
        Meta copy = new Meta();
        copy.name = name;
        copy.data.putAll(data);
        return copy;
    }
    @Override
    public boolean equals(Object o) { return o instanceof Meta && Objects.equals(name, ((Meta) o).name) && data.equals(((Meta) o).data); }
    @Override
    public int hashCode() { return Objects.hash(name, data); }
}
