/*
 * Drops a supply barrel at a random unprotected, non-ocean spot in the configured world and opens
 * it after a countdown. spawnAirdrop picks the spot, announces its coordinates and, on the next
 * tick, spawns a falling barrel 80 blocks above the surface. onAirdropLoad then steers it down
 * with a repeating task, marks the landed block, shows a hologram countdown and finally fills the
 * barrel from DropManager. The static airdropLocation is the only shared state: it holds the
 * landed position while the barrel is still closed and is null otherwise.
 */
package me.thew.light.AirDrop;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Random;

import me.thew.light.Light;
import me.thew.light.Utils;
import me.thew.light.config.DropManager;
import me.thew.light.config.GeneralManager;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Airdrop {

    private static final Random random = new Random();
    /**
     * Set when a barrel lands and cleared when it opens, so it is non-null only during the
     * countdown.
     */
    static Location airdropLocation = null;

    public static void spawnAirdrop() {
        Location drop = generateSafeLocation();

        if (drop == null) {
            return;
        }
        if (drop.getWorld() == null) {
            return;
        }
        drop.setY(drop.getWorld().getHighestBlockYAt(drop.getBlockX(), drop.getBlockZ()));
        Location locDrop = drop.clone().add(0,80,0);
        // A missing message key skips the broadcast; [x], [y] and [z] become the ground block
        // coordinates.
        String msg = Light.getInstance().getConfig().getString("message.drop");
        if (msg != null) {
            Bukkit.broadcastMessage(msg
                    .replace("[x]", String.valueOf(drop.getBlockX()))
                    .replace("[y]", String.valueOf(drop.getBlockY()))
                    .replace("[z]", String.valueOf(drop.getBlockZ()))
            );
        }
        Bukkit.getOnlinePlayers().forEach(player ->
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 2));

        // Deferred to the next server tick; locDrop was already cloned, so later changes to drop
        // don't reach it.
        Bukkit.getScheduler().runTask(Light.getInstance(), () -> spawnEntityAirdrop(locDrop));
    }

    private static void spawnEntityAirdrop(Location drop) {
        // Вызов airdrop
        assert drop.getWorld() != null;
        FallingBlock entity = drop.getWorld().spawnFallingBlock(drop, Material.BARREL.createBlockData());
        // The falling block is spawned either way, but its descent task is started here only when
        // the chunk is loaded.
        if (!drop.getChunk().isLoaded()) {
            return;
        }
        onAirdropLoad(entity);
    }

    /**
     * Returns null if no valid spot is found within one second of wall-clock time; this loop
     * blocks the calling thread while it tries.
     */
    private static Location generateSafeLocation() {
        World world = GeneralManager.getWorld();
        long start = System.currentTimeMillis();
        final int halfSize = GeneralManager.getSize() / 2;

        while (System.currentTimeMillis() - start < 1000) {
            // With size 1000, halfSize is 500 and nextInt gives 0 to 999, so x and z run from
            // -499.5 to 499.5, each centred on a block.
            Location loc = new Location(world, random.nextInt(GeneralManager.getSize()) - halfSize + 0.5, 0, random.nextInt(GeneralManager.getSize()) - halfSize + 0.5);
            assert world != null;
            loc.setY(world.getHighestBlockYAt(loc) + 1);

            // A substring match rejects every biome whose name contains OCEAN, such as deep or
            // frozen variants.
            if (!loc.getBlock().getBiome().toString().contains("OCEAN") && !hasRegion(loc)) {
                return loc;
            }
        }
        return null;
    }
    private static boolean hasRegion(Location loc) {
        RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
        return container.createQuery().getApplicableRegions(BukkitAdapter.adapt(loc)).size() > 0;
    }
    public static Location getAirdropLocation() {
        return airdropLocation;
    }
    public static void onAirdropLoad(FallingBlock fb) {
        // Gravity is switched off on the first call, so any later call for the same entity returns
        // here and no second task is started.
        if (!fb.hasGravity()) {
            return;
        }
        fb.setGravity(false);
        // Runs every 2 game ticks after a 2-tick delay; tick counts only runs after landing.
        new BukkitRunnable() {
            private int tick = 0;
            private Location loc = fb.getLocation();
            private TextLine line;
            private Hologram hologram;

            @Override
            public void run() {
                // While airborne, velocity is reset every run to a steady 0.25 downward, and the
                // lived-tick count is held at 1.
                if (!fb.isOnGround()) {
                    fb.setVelocity(new Vector(0, -1, 0).multiply(0.25));
                    fb.setTicksLived(1);
                    loc = fb.getLocation();

                    assert loc.getWorld() != null;
                    loc.getWorld().spawnParticle(Particle.CLOUD, loc.clone().add(0, 0.5, 0), 2, 0.3, 0.8, 0.3, 0.01);
                    return;
                }
                // Landing is handled exactly once: the campfire goes above the last recorded
                // falling position, before loc is refreshed to the landed one.
                if (tick == 0) {

                    Block campfire = loc.clone().add(0, 1, 0).getBlock();
                    campfire.setType(Material.CAMPFIRE);

                    loc = fb.getLocation();
                    loc.getBlock().setMetadata("airdrop_closed", new FixedMetadataValue(Light.getInstance(), 1));
                    Airdrop.airdropLocation = loc.clone();

                    assert loc.getWorld() != null;
                    loc.getWorld().spawnParticle(Particle.SNEEZE, loc, 50, 0.5, 0.4, 0.5, 0.001);
                    loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_EXPLODE, 1, 0.5f);

                    hologram = HologramsAPI.createHologram(Light.getInstance(), loc.clone().add(0, 3.8, 0));
                    hologram.appendItemLine(new ItemStack(Material.CHEST));
                    hologram.appendTextLine("§eГруз");
                    hologram.appendTextLine(null);
                    hologram.appendTextLine("Откроется через");
                    // Only this empty last line is kept, because it is the one rewritten with the
                    // countdown.
                    this.line = hologram.appendTextLine("");
                    tick++;

                    return;
                }
                // Integer division: tick 1 gives 179 seconds, shown as 2 мин 59 сек; tick 1791
                // gives 0, which opens the barrel. At 10 runs per second, that is about three
                // minutes.
                int seconds = ((1800 - tick) / 10);
                if (seconds <= 0) {

                    hologram.delete();
                    spawnFirework(loc.clone().add(0, 2, 0));

                    loc.getBlock().setMetadata("airdrop", new FixedMetadataValue(Light.getInstance(), 1));
                    loc.getBlock().removeMetadata("airdrop_closed", Light.getInstance());
                    // The cast expects the landed block to be a barrel by now; the loot replaces
                    // its whole inventory.
                    Barrel barrel = (Barrel) loc.getBlock().getState();
                    barrel.getInventory().setContents(DropManager.getDrops());

                    Airdrop.airdropLocation = null;
                    this.cancel();

                    return;
                }
                line.setText("§x§c§8§f§f§1§8" + Utils.getFormattedTime(seconds * 1000L));

                tick++;
            }
        }.runTaskTimer(Light.getInstance(), 2, 2);
    }
    private static void spawnFirework(Location loc) {
        // Фейерверк
        assert loc.getWorld() != null;
        // The rocket starts one block above loc, so with the caller's offset it rises from three
        // blocks above the barrel.
        Firework firework = (Firework) loc.getWorld().spawnEntity(loc.clone().add(0,1,0), EntityType.FIREWORK);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        FireworkEffect effect = FireworkEffect.builder().flicker(false).withColor(Color.YELLOW).withFade(Color.WHITE).with(FireworkEffect.Type.BALL_LARGE).trail(true).build();
        fireworkMeta.addEffect(effect);
        fireworkMeta.setPower(2);
        firework.setFireworkMeta(fireworkMeta);
    }
}
