// Stand-in: WorldEdit API.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import java.util.*;

// The corners are taken as given: the first is the minimum, the second the maximum.
public class CuboidRegion implements Region {
    private final BlockVector3 min, max;
    /**
     * The world is ignored here, whereas WorldEdit's region keeps it.
     */
    public CuboidRegion(World world, BlockVector3 pos1, BlockVector3 pos2) {
        min = pos1;
        max = pos2;
    }
    public BlockVector3 getMinimumPoint() { return min; }
    public BlockVector3 getMaximumPoint() { return max; }
    public boolean contains(BlockVector3 p) {
        return p.getX() >= min.getX() && p.getX() <= max.getX() && p.getY() >= min.getY() && p.getY() <= max.getY() && p.getZ() >= min.getZ() && p.getZ() <= max.getZ();
    }
    public Iterator<BlockVector3> iterator() {
        List<BlockVector3> all = new ArrayList<>();
        for (int y = min.getY(); y <= max.getY(); y++)
            for (int z = min.getZ(); z <= max.getZ(); z++)
                for (int x = min.getX(); x <= max.getX(); x++) all.add(BlockVector3.at(x, y, z));
        return all.iterator();
    }
}
