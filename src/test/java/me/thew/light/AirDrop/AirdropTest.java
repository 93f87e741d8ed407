package me.thew.light.AirDrop;

import static org.junit.jupiter.api.Assertions.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldguard.WorldGuard;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.thew.light.HostTest;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.junit.jupiter.api.Test;

class AirdropTest extends HostTest {
    List<int[]> drops() {
        List<int[]> spots = new ArrayList<>();
        for (String m : player.messages) {
            Matcher s = Pattern.compile("Груз упадёт на §e(-?\\d+) (\\d+) (-?\\d+)").matcher(m);
            if (s.find()) spots.add(new int[] {Integer.parseInt(s.group(1)), Integer.parseInt(s.group(2)), Integer.parseInt(s.group(3))});
        }
        return spots;
    }

    boolean cancelled(Block clicked) {
        PlayerInteractEvent click = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, clicked, null);
        host.callEvent(click);
        return click.isCancelled();
    }

    boolean placingObsidianCancelled(Block placed) {
        BlockPlaceEvent place = new BlockPlaceEvent(placed, null, null, null, player, true);
        host.callEvent(place);
        return place.isCancelled();
    }

    @Test
    void airdropFallsStaysClosedCountsDownAndOpens() {
        player.performCommand("airdrop test");
        int[] spot = drops().get(0);
        assertEquals(60, spot[1]);
        Block barrel = host.world.getBlockAt(spot[0], 61, spot[2]), other = barrel.getRelative(1, 0, 0);
        assertTrue(tickUntil(() -> barrel.getType() == Material.BARREL));
        host.tick(4);
        assertEquals(Material.CAMPFIRE, barrel.getRelative(0, 1, 0).getType());
        BlockBreakEvent breaking = new BlockBreakEvent(barrel, player);
        host.callEvent(breaking);
        assertTrue(breaking.isCancelled() && cancelled(barrel));
        TextLine countdown = (TextLine) HologramsAPI.getHolograms(host.plugin).iterator().next().getLine(4);
        assertTrue(countdown.getText().endsWith("2 мин 59 сек"));

        List<Block> blocks = new ArrayList<>(List.of(barrel, other));
        host.callEvent(new EntityExplodeEvent(player, barrel.getLocation(), blocks, 1));
        assertEquals(List.of(other), blocks);
        blocks.add(0, barrel);
        host.callEvent(new BlockExplodeEvent(other, blocks, 1));
        assertEquals(List.of(other), blocks);
        for (int i = 0; i < 11; i++) barrel.getRelative(i % 3 - 1, 2 + i / 9, i / 3 % 3 - 1).setType(Material.OBSIDIAN);
        assertTrue(placingObsidianCancelled(barrel.getRelative(0, 2, 0)));

        assertTrue(tickUntil(() -> HologramsAPI.getHolograms(host.plugin).isEmpty()));
        assertTrue(host.world.getEntities().stream().anyMatch(e -> e instanceof Firework));
        assertEquals(Material.DIAMOND, ((Barrel) barrel.getState()).getInventory().getItem(0).getType());
        assertEquals(Material.GOLDEN_APPLE, ((Barrel) barrel.getState()).getInventory().getItem(1).getType());
        assertFalse(cancelled(barrel) || cancelled(barrel));
        assertEquals(1, player.messages.stream().filter(m -> m.contains("Steve §fоткрыл груз!")).count());
        assertFalse(placingObsidianCancelled(barrel.getRelative(0, 2, 0)));
    }

    @Test
    void dropsOnlyOutsideOceanAndRegions() throws Exception {
        Path config = dir.toPath().resolve("plugins/Light/config.yml");
        Files.writeString(config, Files.readString(config).replace("size: 2000", "size: 8"));
        player.performCommand("airdrop reload");
        for (int x = -4; x < 0; x++) for (int z = -4; z < 4; z++) host.world.setBiome(x, z, Biome.OCEAN);
        List<CuboidRegion> regions = WorldGuard.getInstance().getPlatform().getRegionContainer().regions;
        regions.add(new CuboidRegion(null, BlockVector3.at(0, 0, -4), BlockVector3.at(3, 255, -1)));
        try {
            for (int i = 0; i < 30; i++) player.performCommand("airdrop test");
        } finally {
            regions.clear();
        }
        assertEquals(30, drops().size());
        for (int[] spot : drops()) assertTrue(spot[0] >= 0 && spot[2] >= 0, spot[0] + " " + spot[2]);
    }

    @Test
    void periodicDropNeedsFivePlayers() {
        for (int i = 0; i < 3; i++) host.join("P" + i, false);
        host.tick(12000);
        assertTrue(drops().isEmpty());
        host.join("P3", false);
        host.tick(36000);
        assertEquals(1, drops().size());
    }

    @Test
    void chunkLoadTakesOverAFallingBarrelAndDisableDeletesHolograms() {
        Location at = new Location(host.world, 5.5, 100, 5.5);
        FallingBlock falling = host.world.spawnFallingBlock(at, Material.BARREL.createBlockData());
        host.callEvent(new ChunkLoadEvent(at.getChunk(), false));
        assertFalse(falling.hasGravity());
        assertTrue(tickUntil(() -> host.world.getBlockAt(5, 61, 5).hasMetadata("airdrop_closed")));
        assertEquals(1, HologramsAPI.getHolograms(host.plugin).size());
        host.disable();
        assertTrue(HologramsAPI.getHolograms(host.plugin).isEmpty());
    }
}
