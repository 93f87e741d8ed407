/*
 * Gives each test a fresh host in a JUnit temp folder with a player named Steve, plus helpers for
 * messages, ticking, clicks and config edits.
 */
package me.thew.light;

import host.*;
import java.io.File;
import java.nio.file.*;
import java.util.function.BooleanSupplier;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class HostTest {
    @TempDir
    protected File dir;
    protected Host host;
    protected HostPlayer player;

    @BeforeEach
    void start() throws Exception {
        host = new Host(dir);
        player = host.join("Steve", true);
    }

    protected boolean said(HostPlayer to, String text) { return to.messages.stream().anyMatch(m -> m.contains(text)); }

    protected boolean tickUntil(BooleanSupplier done) {
        // Gives up after 4000 ticks; a last check follows, so a condition met on the final tick
        // still passes.
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) host.tick(1);
        return done.getAsBoolean();
    }

    protected boolean click(Action action, ItemStack item, Block block) {
        PlayerInteractEvent click = new PlayerInteractEvent(player, action, item, block, null);
        host.callEvent(click);
        // True when a listener cancelled the interaction.
        return click.isCancelled();
    }

    protected void editConfig(String from, String to) throws Exception {
        Path config = dir.toPath().resolve("plugins/Light/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        // The reload makes the edit take effect; if from is absent, replace changes nothing.
        player.performCommand("airdrop reload");
    }
}
