// Stand-in: Bukkit API.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    /**
     * The value is dropped, unlike Bukkit's value().
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) { this.owningPlugin = owningPlugin; }
    public Plugin getOwningPlugin() { return owningPlugin; }
}
