// Stand-in: Bukkit API.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
    int getX();
    int getZ();
    World getWorld();
    boolean isLoaded();
    Entity[] getEntities();
}
