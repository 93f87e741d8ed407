// Stand-in: WorldEdit API.
package com.sk89q.worldedit.world.block;

public class BlockState {
    private final String id;
    public BlockState(String id) { this.id = id; }
    public String getAsString() { return id; }
}
