// Stand-in: Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    Vector getVelocity();
    void setVelocity(Vector velocity);
    boolean isOnGround();
    boolean hasGravity();
    void setGravity(boolean gravity);
    void setTicksLived(int value);
    void setGlowing(boolean flag);
    void remove();
}
