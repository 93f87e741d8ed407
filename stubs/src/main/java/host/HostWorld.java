// Stand-in host (Minecraft server): a flat world (bedrock 0, stone to 59, grass 60); blocks keep type, metadata, inventory.
package host;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class HostWorld implements World {
    final String name;
    private final Map<Long, Spot> blocks = new HashMap<>();
    private final Map<Long, Biome> biomes = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();
    HostWorld(String name) { this.name = name; }
    private static long key(int x, int y, int z) { return (x & 0xFFFFFFL) << 40 | (z & 0xFFFFFFL) << 16 | (y & 0xFFFF); }
    private Material type(int x, int y, int z) {
        Spot spot = blocks.get(key(x, y, z));
        if (spot != null) return spot.type;
        return y == 0 ? Material.BEDROCK : y < 60 ? Material.STONE : y == 60 ? Material.GRASS_BLOCK : Material.AIR;
    }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(key(x, y, z), k -> new Spot(x, y, z, type(x, y, z))); }
    public int getHighestBlockYAt(int x, int z) {
        int y = 255;
        while (y > 0 && type(x, y, z) == Material.AIR) y--;
        return y;
    }
    public int getHighestBlockYAt(Location location) { return getHighestBlockYAt(location.getBlockX(), location.getBlockZ()); }
    public void setBiome(int x, int z, Biome bio) { biomes.put(key(x, 0, z), bio); }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }
    public Chunk getChunkAt(Location location) {
        int cx = location.getBlockX() >> 4, cz = location.getBlockZ() >> 4;
        return new Chunk() {
            public int getX() { return cx; }
            public int getZ() { return cz; }
            public World getWorld() { return HostWorld.this; }
            public boolean isLoaded() { return true; }
            public Entity[] getEntities() {
                return entities.stream().filter(e -> e.getLocation().getBlockX() >> 4 == cx && e.getLocation().getBlockZ() >> 4 == cz).toArray(Entity[]::new);
            }
        };
    }
    private <E extends Entity> E add(E entity) {
        entities.add(entity);
        return entity;
    }
    public FallingBlock spawnFallingBlock(Location location, BlockData data) { return add(new Ent.Falling(location, data)); }
    /**
     * Every type gives a firework here; Bukkit spawns the type asked for.
     */
    public Entity spawnEntity(Location location, EntityType type) { return add(new Ent.Fw(location)); }
    /**
     * Always makes primed TNT, so casting to any other class throws.
     */
    public <T extends Entity> T spawn(Location location, Class<T> clazz) { return clazz.cast(add(new Ent.Tnt(location))); }
    /**
     * The bolt is not added to the entity list, unlike Bukkit.
     */
    public LightningStrike strikeLightning(Location loc) { return new Ent.Bolt(loc); }
    /**
     * Particles are dropped here.
     */
    public void spawnParticle(Particle particle, Location location, int count) {}
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {}
    public void playSound(Location location, Sound sound, float volume, float pitch) {}
    void tick() {
        // Only falling blocks move here; other entities stay put.
        for (Entity e : getEntities()) if (e instanceof Ent.Falling) ((Ent.Falling) e).tick();
    }
    class Spot implements Block, Barrel, Chest {
        private final int x, y, z;
        private Material type;
        private Inventory inventory;
        private final Map<String, Map<Plugin, MetadataValue>> metadata = new HashMap<>();
        Spot(int x, int y, int z, Material type) {
            this.x = x; this.y = y; this.z = z;
            setType(type);
        }
        public Material getType() { return type; }
        public void setType(Material type) {
            this.type = type;
            inventory = type == Material.BARREL || type == Material.CHEST ? new Inv(27) : null;
        }
        public Biome getBiome() { return biomes.getOrDefault(key(x, 0, z), Biome.PLAINS); }
        public Location getLocation() { return new Location(HostWorld.this, x, y, z); }
        public Block getRelative(int modX, int modY, int modZ) { return getBlockAt(x + modX, y + modY, z + modZ); }
        /**
         * The state is the live block here, not a snapshot as in Bukkit, so changes need no update
         * call.
         */
        public BlockState getState() { return inventory == null ? new BlockState() {} : this; }
        public Inventory getInventory() { return inventory; }
        public void setMetadata(String metadataKey, MetadataValue value) { metadata.computeIfAbsent(metadataKey, k -> new HashMap<>()).put(value.getOwningPlugin(), value); }
        public boolean hasMetadata(String metadataKey) { return !metadata.getOrDefault(metadataKey, Collections.emptyMap()).isEmpty(); }
        public void removeMetadata(String metadataKey, Plugin owningPlugin) { metadata.getOrDefault(metadataKey, new HashMap<>()).remove(owningPlugin); }
    }
}
