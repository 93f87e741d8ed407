package me.thew.light.Fun;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import java.io.File;
import me.thew.light.HostTest;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class RemoveChunkTest extends HostTest {
    boolean chunkCleared(int cx, int cz) {
        for (int x = cx * 16; x < cx * 16 + 16; x++) for (int y = 1; y < 256; y++) for (int z = cz * 16; z < cz * 16 + 16; z++) if (host.world.getBlockAt(x, y, z).getType() != AIR) return false;
        return host.world.getBlockAt(cx * 16, 0, cz * 16).getType() == BEDROCK;
    }

    @Test
    void chunkIsSavedClearedAndRestored() {
        File schem = new File("chunk.schem");
        schem.delete();
        host.world.getBlockAt(3, 61, 4).setType(OBSIDIAN);
        host.world.getBlockAt(15, 90, 15).setType(CHEST);
        player.performCommand("chunkdelete");
        assertTrue(schem.isFile() && host.world.getBlockAt(3, 61, 4).getType() == OBSIDIAN);
        assertFalse(said(player, "/chunkdelete"));
        assertTrue(tickUntil(() -> chunkCleared(0, 0)));
        host.tick(4);
        TextLine countdown = (TextLine) HologramsAPI.getHolograms(host.plugin).iterator().next().getLine(1);
        assertTrue(countdown.getText().endsWith("2 мин 59 сек"));
        player.performCommand("chunkdelete");
        assertTrue(said(player, "Пока что только один чанк"));
        host.tick(3630);
        assertTrue(chunkCleared(0, 0));
        host.tick(20);
        assertTrue(HologramsAPI.getHolograms(host.plugin).isEmpty());
        assertEquals(OBSIDIAN, host.world.getBlockAt(3, 61, 4).getType());
        assertEquals(CHEST, host.world.getBlockAt(15, 90, 15).getType());
        assertEquals(STONE, host.world.getBlockAt(0, 1, 15).getType());
        player.performCommand("chunkdelete Nobody");
        assertTrue(said(player, "Игрок оффлайн"));
    }

    @Test
    void removesTheNamedPlayersChunk() {
        host.join("Alex", false).teleport(new Location(host.world, 40, 61, 40));
        player.performCommand("chunkdelete Alex");
        assertTrue(tickUntil(() -> chunkCleared(2, 2)));
        assertFalse(chunkCleared(0, 0));
    }
}
