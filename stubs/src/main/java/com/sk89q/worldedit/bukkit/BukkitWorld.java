// Stand-in: WorldEdit API.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class BukkitWorld implements World {
    private final org.bukkit.World world;
    public BukkitWorld(org.bukkit.World world) { this.world = world; }
    private Block block(BlockVector3 p) { return world.getBlockAt(p.getX(), p.getY(), p.getZ()); }
    public String getBlock(BlockVector3 position) { return block(position).getType().name(); }
    public boolean setBlock(BlockVector3 position, String block) {
        block(position).setType(Material.valueOf(block));
        return true;
    }
}
