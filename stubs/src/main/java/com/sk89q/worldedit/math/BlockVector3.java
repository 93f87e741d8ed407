// Stand-in: WorldEdit API.
package com.sk89q.worldedit.math;

public final class BlockVector3 {
    private final int x, y, z;
    private BlockVector3(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public static BlockVector3 at(int x, int y, int z) { return new BlockVector3(x, y, z); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int getBlockY() { return y; }
    public BlockVector3 add(BlockVector3 o) { return at(x + o.x, y + o.y, z + o.z); }
    public BlockVector3 subtract(BlockVector3 o) { return at(x - o.x, y - o.y, z - o.z); }
    @Override
    public boolean equals(Object o) { return o instanceof BlockVector3 && ((BlockVector3) o).x == x && ((BlockVector3) o).y == y && ((BlockVector3) o).z == z; }
    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }
    /**
     * Space-separated here, which the stub's file format relies on; WorldEdit prints (x, y, z).
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
