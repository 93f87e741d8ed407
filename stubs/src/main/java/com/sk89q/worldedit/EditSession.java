// Stand-in: WorldEdit API.
package com.sk89q.worldedit;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

public class EditSession implements Extent, AutoCloseable {
    private final World world;
    EditSession(World world) { this.world = world; }
    public String getBlock(BlockVector3 position) { return world.getBlock(position); }
    public boolean setBlock(BlockVector3 position, String block) { return world.setBlock(position, block); }
    /**
     * Empty: WorldEdit flushes queued changes here; this stub writes directly.
     */
    public void close() {}
}
