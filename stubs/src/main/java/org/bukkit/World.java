// Stand-in: Bukkit API.
package org.bukkit;

import java.util.List;
import org.bukkit.block.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.*;

public interface World {
    Block getBlockAt(int x, int y, int z);
    int getHighestBlockYAt(int x, int z);
    int getHighestBlockYAt(Location location);
    Chunk getChunkAt(Location location);
    void setBiome(int x, int z, Biome bio);
    List<Entity> getEntities();
    FallingBlock spawnFallingBlock(Location location, BlockData data);
    Entity spawnEntity(Location location, EntityType type);
    <T extends Entity> T spawn(Location location, Class<T> clazz);
    LightningStrike strikeLightning(Location loc);
    void spawnParticle(Particle particle, Location location, int count);
    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
    void playSound(Location location, Sound sound, float volume, float pitch);
}
