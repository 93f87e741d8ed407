// Stand-in: Bukkit API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public interface Block {
    Material getType();
    void setType(Material type);
    Biome getBiome();
    Location getLocation();
    Block getRelative(int modX, int modY, int modZ);
    BlockState getState();
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);
    boolean hasMetadata(String metadataKey);
    void removeMetadata(String metadataKey, Plugin owningPlugin);
}
