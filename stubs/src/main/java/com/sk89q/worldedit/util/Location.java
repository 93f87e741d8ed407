// Stand-in: WorldEdit API.
package com.sk89q.worldedit.util;

import com.sk89q.worldedit.extent.Extent;

public class Location {
    private final double x, y, z;
    /**
     * Extent is discarded; WorldEdit keeps it.
     */
    public Location(Extent extent, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
}
