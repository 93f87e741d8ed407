/*
 * Drives the airdrop feature through the test host. A test drop lands as a closed barrel under a
 * countdown hologram and resists breaking, explosions and building above it, then opens with loot
 * and a firework. Other tests cover where drops may land, how many players timed drops need, and
 * taking over a falling barrel on chunk load.
 */
package me.thew.light.AirDrop;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldguard.WorldGuard;
import java.util.*;
import me.thew.light.HostTest;
import org.bukkit.Location;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.junit.jupiter.api.Test;

class AirdropTest extends HostTest {
    List<Location> falling() {
        host.tick(1);
        return host.world.getEntities().stream().map(Entity::getLocation).toList();
    }

    boolean placingCancelled(Block placed) {
        BlockPlaceEvent place = new BlockPlaceEvent(placed, null, null, null, player, true);
        host.callEvent(place);
        return place.isCancelled();
    }

    @Test
    void airdropFallsStaysClosedCountsDownAndOpens() {
        player.performCommand("airdrop test");
        // The barrel is looked for 79 blocks below the first falling entity, and other is its +x
        // neighbour.
        Block barrel = falling().get(0).add(0, -79, 0).getBlock(), other = barrel.getRelative(1, 0, 0);
        assertTrue(said(player, "§6Груз упадёт на §e" + barrel.getLocation().getBlockX() + " 60 " + barrel.getLocation().getBlockZ()));
        assertTrue(tickUntil(() -> barrel.getType() == BARREL));
        host.tick(4);
        assertEquals(CAMPFIRE, barrel.getRelative(0, 1, 0).getType());
        BlockBreakEvent breaking = new BlockBreakEvent(barrel, player);
        host.callEvent(breaking);
        // Both the break and the right click must be cancelled while the barrel is closed.
        assertTrue(breaking.isCancelled() && click(Action.RIGHT_CLICK_BLOCK, null, barrel));
        TextLine countdown = (TextLine) HologramsAPI.getHolograms(host.plugin).iterator().next().getLine(4);
        assertTrue(countdown.getText().endsWith("2 мин 59 сек"));

        List<Block> blocks = new ArrayList<>(List.of(barrel, other));
        // Listeners must remove the barrel from the list. After the entity explosion only other is
        // left, so the barrel is put back at the front for the block explosion.
        host.callEvent(new EntityExplodeEvent(player, barrel.getLocation(), blocks, 1));
        blocks.add(0, barrel);
        host.callEvent(new BlockExplodeEvent(other, blocks, 1));
        assertEquals(List.of(other), blocks);
        // Covers the 3x3 layer two above the barrel (i 0 to 8) plus two blocks one layer higher (i
        // 9 and 10); placing at that layer's centre is refused while the barrel is closed.
        for (int i = 0; i < 11; i++) barrel.getRelative(i % 3 - 1, 2 + i / 9, i / 3 % 3 - 1).setType(OBSIDIAN);
        assertTrue(placingCancelled(barrel.getRelative(0, 2, 0)));

        assertTrue(tickUntil(() -> HologramsAPI.getHolograms(host.plugin).isEmpty()));
        assertTrue(host.world.getEntities().get(0) instanceof Firework);
        assertEquals(DIAMOND, ((Barrel) barrel.getState()).getInventory().getItem(0).getType());
        assertEquals(GOLDEN_APPLE, ((Barrel) barrel.getState()).getInventory().getItem(1).getType());
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, null, barrel) || click(Action.RIGHT_CLICK_BLOCK, null, barrel));
        assertEquals(1, player.messages.stream().filter(m -> m.contains("Steve §fоткрыл груз!")).count());
        assertFalse(placingCancelled(barrel.getRelative(0, 2, 0)));
    }

    @Test
    void dropsOnlyOutsideOceanAndRegions() throws Exception {
        editConfig("size: 2000", "size: 8");
        // Ocean covers x -4 to -1, and the region covers x 0 to 3, z -4 to -1, so every accepted
        // spot must lie at positive x and z.
        for (int x = -4; x < 0; x++) for (int z = -4; z < 4; z++) host.world.setBiome(x, z, Biome.OCEAN);
        var regions = WorldGuard.getInstance().getPlatform().getRegionContainer().regions;
        regions.add(new CuboidRegion(null, BlockVector3.at(0, 0, -4), BlockVector3.at(3, 255, -1)));
        for (int i = 0; i < 30; i++) player.performCommand("airdrop test");
        regions.clear();
        assertEquals(30, falling().size());
        for (Location spot : falling()) assertTrue(spot.getX() > 0 && spot.getZ() > 0);
    }

    @Test
    void periodicDropNeedsFivePlayers() {
        // With Steve this makes four players, and no drop comes in 12000 ticks; the fifth player
        // to join lets one come.
        for (int i = 0; i < 3; i++) host.join("P" + i, false);
        host.tick(12000);
        assertFalse(said(player, "Груз упадёт"));
        host.join("P3", false);
        host.tick(36000);
        assertTrue(said(player, "Груз упадёт"));
    }

    @Test
    void chunkLoadTakesOverAFallingBarrelAndDisableDeletesHolograms() {
        Location at = new Location(host.world, 5.5, 100, 5.5);
        FallingBlock barrel = host.world.spawnFallingBlock(at, BARREL.createBlockData());
        // The chunk load alone makes the plugin take over a barrel it did not spawn: gravity goes
        // off, yet the barrel still ends as a closed airdrop at y 61.
        host.callEvent(new ChunkLoadEvent(at.getChunk(), false));
        assertFalse(barrel.hasGravity());
        assertTrue(tickUntil(() -> host.world.getBlockAt(5, 61, 5).hasMetadata("airdrop_closed")));
        assertEquals(1, HologramsAPI.getHolograms(host.plugin).size());
        host.disable();
        assertTrue(HologramsAPI.getHolograms(host.plugin).isEmpty());
    }
}
