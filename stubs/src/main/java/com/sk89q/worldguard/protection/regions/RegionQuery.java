// Stand-in: WorldGuard API.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

public class RegionQuery {
    private final RegionContainer container;
    RegionQuery(RegionContainer container) { this.container = container; }
    public ApplicableRegionSet getApplicableRegions(Location location) {
        BlockVector3 p = BlockVector3.at(location.getBlockX(), location.getBlockY(), location.getBlockZ());
        // Ignores world here: WorldGuard only counts regions of the location's world.
        int size = (int) container.regions.stream().filter(r -> r.contains(p)).count();
        return () -> size;
    }
}
