// Stand-in: WorldEdit API.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;

public interface Region extends Iterable<BlockVector3> {
    BlockVector3 getMinimumPoint();
    BlockVector3 getMaximumPoint();
    boolean contains(BlockVector3 position);
}
