// Stand-in: WorldEdit API.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

public class ForwardExtentCopy implements Operation {
    private final Extent source, destination;
    private final Region region;
    private final BlockVector3 from, to;
    public ForwardExtentCopy(Extent source, Region region, Extent destination, BlockVector3 to) { this(source, region, region.getMinimumPoint(), destination, to); }
    public ForwardExtentCopy(Extent source, Region region, BlockVector3 from, Extent destination, BlockVector3 to) {
        this.source = source; this.region = region; this.from = from; this.destination = destination; this.to = to;
    }
    public Operation resume() {
        // Copies every block in one call, with no transform, mask or entities, unlike WorldEdit's
        // copy.
        for (BlockVector3 p : region) destination.setBlock(p.subtract(from).add(to), source.getBlock(p));
        return null;
    }
}
