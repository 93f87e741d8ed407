// Stand-in host (Minecraft server): entities; a falling block moves by its velocity and lands as a block on a solid one.
package host;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.*;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class Ent implements Entity {
    Location location;
    Vector velocity = new Vector(0, 0, 0);
    boolean gravity = true;
    boolean onGround;
    Ent(Location location) { this.location = location.clone(); }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public boolean isOnGround() { return onGround; }
    public boolean hasGravity() { return gravity; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    /**
     * Does nothing here; Bukkit sets the entity's age.
     */
    public void setTicksLived(int value) {}
    /**
     * Ignored here, so no entity ever glows, unlike Bukkit.
     */
    public void setGlowing(boolean flag) {}
    public void remove() { ((HostWorld) getWorld()).entities.remove(this); }
    static class Falling extends Ent implements FallingBlock {
        private final BlockData data;
        Falling(Location location, BlockData data) {
            super(location);
            this.data = data;
        }
        public BlockData getBlockData() { return data; }
        /**
         * Ignored here; this falling block never drops as an item.
         */
        public void setDropItem(boolean drop) {}
        void tick() {
            // Applies gravity but no per-tick drag, unlike the game's falling blocks.
            if (gravity) velocity = new Vector(velocity.getX(), velocity.getY() - 0.04, velocity.getZ());
            Location next = getLocation().add(velocity);
            for (int y = location.getBlockY(); y >= next.getBlockY(); y--) {
                if (getWorld().getBlockAt(location.getBlockX(), y, location.getBlockZ()).getType() != Material.AIR) {
                    location.setY(y + 1);
                    location.getBlock().setType(data.getMaterial());
                    onGround = true;
                    remove();
                    return;
                }
            }
            location = next;
        }
    }
    static class Tnt extends Ent implements TNTPrimed {
        Tnt(Location location) { super(location); }
    }
    static class Bolt extends Ent implements LightningStrike {
        Bolt(Location location) { super(location); }
    }
    static class Fw extends Ent implements Firework {
        private FireworkMeta meta = new Meta();
        Fw(Location location) { super(location); }
        public FireworkMeta getFireworkMeta() { return meta; }
        public void setFireworkMeta(FireworkMeta meta) { this.meta = meta; }
    }
}
