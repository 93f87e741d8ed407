/*
 * Deletes the chunk a player stands in and rebuilds it after a countdown. removeChunk first saves
 * the chunk's blocks to a schematic file through WorldEdit. It then drops a glowing gold falling
 * block from 23 blocks above the player, with a timer playing explosion effects until the block
 * lands. On landing, lightning strikes, the chunk is emptied, and addHologram starts a visible
 * countdown. When the countdown ends, loadChunk pastes the schematic back and the isActive flag
 * and static restoreWorld are cleared.
 */
package me.thew.light.Fun;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.BuiltInClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardWriter;
import com.sk89q.worldedit.function.operation.ForwardExtentCopy;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Objects;

import javax.annotation.Nonnull;

import me.thew.light.Light;
import me.thew.light.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RemoveChunk implements CommandExecutor {

    /**
     * A single flag per executor instance; it is set when a removal starts and cleared when the
     * snapshot can't be saved or the restore runs, so a second removal is refused until then.
     */
    boolean isActive;
    /**
     * Set after a successful save and cleared just before the restore, shared by all instances
     * because it is static.
     */
    public static BukkitWorld restoreWorld;
    @Override
    public boolean onCommand(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String label, @Nonnull String[] args) {
        if(!(sender instanceof Player)) {
            return false;
        }
        if(isActive) {
            sender.sendMessage(ChatColor.RED + " Пока что только один чанк");
            return false;
        }
        // With no arguments the sender's own chunk is removed; with one argument, the named online
        // player's chunk; with more, false is returned.
        if(args.length == 0) {
            Player player = (Player)sender;
            removeChunk(player);
            return true;
        }
        if(args.length == 1) {
            // Returns null when no online player matches the name.
            Player player = Bukkit.getPlayer(args[0]);
            if(player == null) {
                sender.sendMessage(ChatColor.RED + " Игрок оффлайн");
                return false;
            }
            removeChunk(player);
            return true;
        }
        return false;
    }

    public boolean saveChunk(Chunk chunk, BukkitWorld weWorld) {
        try {
            // Chunk coordinates times 16 give block coordinates. For example, chunk (2, -3) spans
            // x 32..47 and z -48..-33, from y 0 to 255.
            BlockVector3 loc1 = BlockVector3.at(chunk.getX() * 16, 0, chunk.getZ() * 16);
            BlockVector3 loc2 = BlockVector3.at(chunk.getX() * 16 + 15, 255, chunk.getZ() * 16 + 15);
            BlockVector3 min;
            BlockVector3 max;
            // loc1 always has y 0 and loc2 y 255, so min is loc1 and max is loc2.
            if(loc1.getBlockY() < loc2.getBlockY()) {
                min = loc1;
                max = loc2;
            } else {
                min = loc2;
                max = loc1;
            }
            CuboidRegion region = new CuboidRegion(
                    weWorld,
                    min,
                    max
            );
            BlockArrayClipboard clipboard = new BlockArrayClipboard(region);

            EditSession editSession = WorldEdit.getInstance().newEditSession(weWorld);

            // Copies the world's blocks into the clipboard with the region's minimum corner as
            // origin; loadChunk later pastes to that same origin.
            ForwardExtentCopy forwardExtentCopy = new ForwardExtentCopy(editSession, region, clipboard, region.getMinimumPoint());
            Operations.complete(forwardExtentCopy);
            editSession.close();
            // A relative path resolved against the process working directory; the single fixed
            // name means each save overwrites the previous one.
            File file = new File("chunk.schem");
            try (ClipboardWriter writer = BuiltInClipboardFormat.SPONGE_SCHEMATIC.getWriter(Files.newOutputStream(file.toPath()))) {
                writer.write(clipboard);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void loadChunk(BukkitWorld weWorld) {
        File file = new File("chunk.schem");
        ClipboardFormat format = ClipboardFormats.findByFile(file);
        try {
            assert format != null;
            try (ClipboardReader reader = format.getReader(Files.newInputStream(file.toPath()))) {
                Clipboard clipboard = reader.read();
                try (EditSession editSession = WorldEdit.getInstance().newEditSession(weWorld)) {
                    // The origin is the chunk's minimum corner stored by saveChunk, so the blocks
                    // return to their original coordinates.
                    Operation operation = new ClipboardHolder(clipboard)
                            .createPaste(editSession)
                            .to(clipboard.getOrigin())
                            .build();
                    Operations.complete(operation);
                }
            }
            // The file is deleted only when the JVM exits, not right after the paste.
            file.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Location getCenterChunkLocation(Chunk c) {
        // Shifting left by 4 multiplies by 16, and adding 8 reaches the middle. For example, chunk
        // (1, 2) gives x 24 and z 40.
        Location center = new Location(c.getWorld(), (c.getX() << 4), 64, (c.getZ() << 4)).add(8, 0, 8);
        // Places the point one block above the highest block in that column.
        center.setY(Objects.requireNonNull(center.getWorld()).getHighestBlockYAt(center) + 1);
        return center;
    }
    public void addHologram(BukkitWorld bukkitWorld, Chunk chunk, double y) {
        // Uses the chunk's centre for x and z, and the given y, which removeChunk measures before
        // clearing the blocks.
        Hologram hologram = HologramsAPI.createHologram(Light.getInstance(), new Location(chunk.getWorld(), getCenterChunkLocation(chunk).getX(), y, getCenterChunkLocation(chunk).getZ()));
        hologram.appendTextLine("§x§c§e§c§e§c§e§oВосстановление чанка через");
        TextLine tl = hologram.appendTextLine("§x§c§8§f§f§1§8Загрузка...");
        new BukkitRunnable() {
            private int tick = 0;
            @Override
            public void run() {
                // Runs every 2 ticks, and integer division drops one unit every 10 runs, so one
                // unit passes every 20 ticks. Tick 0 gives 180, and tick 1791 gives (1800-1791)/10
                // = 0, which ends the countdown.
                int time = ((30 * 60) - tick) / 10;
                if(time <= 0) {
                    tl.setText("Восстановление...");
                    // Runs 60 ticks later; it clears the flag and the static world, removes the
                    // hologram, then pastes the saved chunk.
                    Bukkit.getScheduler().runTaskLater(Light.getInstance(), () -> {
                        isActive = false;
                        restoreWorld = null;
                        hologram.delete();
                        loadChunk(bukkitWorld);
                   }, 60) ;
                        // Stops this repeating timer so the restore is scheduled only once.
                        cancel();
                } else {
                    tl.setText("§x§c§8§f§f§1§8" + Utils.getFormattedTime(time  * 1000L));
                    tick++;
                }
            }
        }.runTaskTimer(Light.getInstance(), 2, 2);
    }

    public static void init() {
        PluginCommand chunkdelete = Light.getInstance().getCommand("chunkdelete");
        assert chunkdelete != null;
        chunkdelete.setExecutor(new RemoveChunk());    }

    public void removeChunk(Player player) {
        isActive = true;
        Location falling = player.getLocation();
        @SuppressWarnings("ConstantConditions")
        Chunk chunk = falling.getChunk();
        // Measured before the blocks are cleared, so the hologram floats at the old surface
        // height.
        double highest = getCenterChunkLocation(chunk).getY();
        BukkitWorld bukkitWorld = new BukkitWorld(player.getWorld());
        // If the save fails, nothing is removed and a new removal is allowed again.
        if(!saveChunk(chunk, bukkitWorld)) {
            isActive = false;
            return;
        }
        restoreWorld = bukkitWorld;
        falling.setY(falling.getBlockY() + 23);
        if(falling.getWorld() == null) {
            return;
        }
        FallingBlock fallingBlock = falling.getWorld().spawnFallingBlock(falling, Material.GOLD_BLOCK.createBlockData());
        fallingBlock.setGravity(true);
        fallingBlock.setDropItem(false);
        fallingBlock.setGlowing(true);
        // Checks the falling block every 5 ticks, starting immediately.
        new BukkitRunnable() {
            @Override
            public void run() {
                // While the block is still airborne, each run plays an explosion sound and 5 large
                // explosion particles at its position.
                if (!fallingBlock.isOnGround()) {
                    Location location = fallingBlock.getLocation();
                    Objects.requireNonNull(location.getWorld()).playSound(location, Sound.ENTITY_GENERIC_EXPLODE, 2f, 1f);
                    location.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, location, 5);
                } else {
                    fallingBlock.remove();
                    Location loc = fallingBlock.getLocation();
                    // Lightning strikes the top block of the column where the falling block
                    // landed.
                    loc.setY(Objects.requireNonNull(loc.getWorld()).getHighestBlockYAt(fallingBlock.getLocation().getBlockX(), fallingBlock.getLocation().getBlockZ()));
                    loc.getWorld().strikeLightning(loc);
                    // Sets 16 × 255 × 16 = 65,280 blocks to air in a single tick; y starts at 1,
                    // so layer 0 is kept.
                    for (int x = chunk.getX() * 16; x < chunk.getX() * 16 + 16; x++) {
                        for (int y = 1; y < 256; y++) {
                            for (int z = chunk.getZ() * 16; z < chunk.getZ() * 16 + 16; z++) {
                                fallingBlock.getWorld()
                                        .getBlockAt(x, y, z)
                                        .setType(Material.AIR);
                            }
                        }
                    }
                    addHologram(bukkitWorld, chunk, highest);
                    // Ends the fall-watching timer once the chunk is cleared and the countdown has
                    // started.
                    cancel();
                }
            }
        }.runTaskTimer(Light.getInstance(), 0, 5);
    }
}
