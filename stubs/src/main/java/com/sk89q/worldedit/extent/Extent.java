// Stand-in: WorldEdit API. A block is named by its type (a Bukkit material name).
package com.sk89q.worldedit.extent;

import com.sk89q.worldedit.math.BlockVector3;

public interface Extent {
    String getBlock(BlockVector3 position);
    boolean setBlock(BlockVector3 position, String block);
}
