// Stand-in: WorldEdit API.
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;
import java.util.*;

public class BlockArrayClipboard implements Clipboard {
    private final Region region;
    private BlockVector3 origin;
    private final Map<BlockVector3, String> blocks = new HashMap<>();
    public BlockArrayClipboard(Region region) {
        this.region = region;
        origin = region.getMinimumPoint();
    }
    public Region getRegion() { return region; }
    public BlockVector3 getOrigin() { return origin; }
    public void setOrigin(BlockVector3 origin) { this.origin = origin; }
    public String getBlock(BlockVector3 position) { return blocks.get(position); }
    /**
     * Accepts any position, whereas WorldEdit's clipboard returns false outside its region.
     */
    public boolean setBlock(BlockVector3 position, String block) {
        blocks.put(position, block);
        return true;
    }
}
