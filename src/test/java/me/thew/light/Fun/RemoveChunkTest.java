/*
 * Tests the chunkdelete command, which saves a chunk to chunk.schem, clears it above its bottom
 * layer, shows a countdown hologram and later restores it. The helpers read every block type in a
 * chunk and check that layer y 0 is unchanged and every block above it is air.
 */
package me.thew.light.Fun;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import java.io.File;
import java.util.*;
import me.thew.light.HostTest;
import org.bukkit.*;
import org.junit.jupiter.api.Test;

class RemoveChunkTest extends HostTest {
    List<Material> types(int cx, int cz) {
        List<Material> types = new ArrayList<>();
        // Ordered by y, then x, then z, so the first 256 entries are layer y 0.
        for (int y = 0; y < 256; y++) for (int x = cx * 16; x < cx * 16 + 16; x++) for (int z = cz * 16; z < cz * 16 + 16; z++) types.add(host.world.getBlockAt(x, y, z).getType());
        return types;
    }

    boolean cleared(int cx, int cz, List<Material> before) {
        List<Material> now = types(cx, cz);
        return now.subList(0, 256).equals(before.subList(0, 256)) && now.stream().skip(256).allMatch(type -> type == AIR);
    }

    @Test
    void chunkIsSavedClearedAndRestored() {
        File schem = new File("chunk.schem");
        schem.delete();
        host.world.getBlockAt(3, 61, 4).setType(OBSIDIAN);
        host.world.getBlockAt(15, 255, 15).setType(CHEST);
        List<Material> before = types(0, 0);
        // A directory named chunk.schem makes saving fail, and the chunk must then be left
        // untouched.
        schem.mkdir();
        player.performCommand("chunkdelete");
        host.tick(200);
        assertEquals(before, types(0, 0));
        schem.delete();
        player.performCommand("chunkdelete");
        // Once saved, the file exists and the chunk is still whole right after the command;
        // clearing comes on later ticks.
        assertTrue(schem.isFile() && types(0, 0).equals(before));
        assertFalse(said(player, "/chunkdelete"));
        assertTrue(tickUntil(() -> cleared(0, 0, before)));
        host.tick(4);
        TextLine countdown = (TextLine) HologramsAPI.getHolograms(host.plugin).iterator().next().getLine(1);
        assertTrue(countdown.getText().endsWith("2 мин 59 сек"));
        player.performCommand("chunkdelete");
        assertTrue(said(player, "Пока что только один чанк"));
        // After 3630 ticks the chunk is still cleared; 20 ticks later the hologram is gone and the
        // chunk is restored.
        host.tick(3630);
        assertTrue(cleared(0, 0, before));
        host.tick(20);
        assertTrue(HologramsAPI.getHolograms(host.plugin).isEmpty());
        assertEquals(before, types(0, 0));
        player.performCommand("chunkdelete Nobody");
        assertTrue(said(player, "Игрок оффлайн"));
    }

    @Test
    void removesTheNamedPlayersChunk() {
        // Alex stands at x 40, z 40, which is chunk 2, 2, since 40 / 16 rounds down to 2.
        host.join("Alex", false).teleport(new Location(host.world, 40, 61, 40));
        List<Material> before = types(2, 2);
        player.performCommand("chunkdelete Alex");
        assertTrue(tickUntil(() -> cleared(2, 2, before)));
        host.disable();
        assertEquals(before, types(2, 2));
        assertEquals(GRASS_BLOCK, host.world.getBlockAt(0, 60, 0).getType());
    }
}
