// Stand-in: Bukkit API.
package org.bukkit;

import java.util.Locale;
import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String key;
    /**
     * No character check here; Bukkit rejects invalid keys.
     */
    public NamespacedKey(Plugin plugin, String key) { this.key = (plugin.getName() + ":" + key).toLowerCase(Locale.ROOT); }
    @Override
    public String toString() { return key; }
}
