// Stand-in: WorldEdit API.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.util.Location;

public class BukkitAdapter {
    public static Location adapt(org.bukkit.Location location) {
        // Drops yaw and pitch, which WorldEdit keeps.
        return new Location(new BukkitWorld(location.getWorld()), location.getX(), location.getY(), location.getZ());
    }
}
