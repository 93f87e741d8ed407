/*
 * Plugin entry point that holds the static instance every other class reads, registers handlers
 * and loads configuration-derived state. onEnable sets the instance first because every init call
 * depends on it. initAll is kept apart from initUtils so the reload command can rebuild items and
 * settings without registering handlers twice.
 */
package me.thew.light;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.File;

import me.thew.light.AirDrop.Airdrop;
import me.thew.light.Command.AirdropCommand;
import me.thew.light.Egg.EggManager;
import me.thew.light.Events.EventEgg;
import me.thew.light.Events.EventListener;
import me.thew.light.Fun.GiveExecutor;
import me.thew.light.Fun.RemoveChunk;
import me.thew.light.config.GeneralManager;
import me.thew.light.updatechecker.UpdateCheckSource;
import me.thew.light.updatechecker.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Light extends JavaPlugin {
    private static Light instance;

    private static final String SPIGOT_RESOURCE_ID = "109336";

    public static Light getInstance() {
        return instance;
    }
    public void initUtils() {
        EventListener.init();
        AirdropCommand.init();
        GiveExecutor.init();
        RemoveChunk.init();

        // Яйца
        EventEgg.init();
    }


    public void initAll() {
        GiveExecutor.initItem();
        GeneralManager.init();
        EggManager.setEggDefault();
        EggManager.setEggBronze();
        EggManager.setEggSilver();
        EggManager.setEggGold();
    }

    @Override
    public void onEnable() {
        instance = this;

        new UpdateChecker(this, UpdateCheckSource.SPIGOT, SPIGOT_RESOURCE_ID)
                .setDownloadLink("https://www.spigotmc.org/resources/light." + SPIGOT_RESOURCE_ID + "/")
                .setNotifyOpsOnJoin(true)
                .setNotifyByPermissionOnJoin("airdrop.admin")
                .checkNow();
        // CONFIG
        File config = new File(getDataFolder(), "config.yml");
        if (!config.exists()) {
            saveDefaultConfig();
        }
        initUtils();
        initAll();

        // First try after 12000 ticks, then every 36000 (10 and 30 minutes at 20 ticks per
        // second); a try is skipped with fewer than five players online.
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            if (Bukkit.getOnlinePlayers().size() < 5) return;
            Airdrop.spawnAirdrop();
        }, 12000, 36000);
    }

    @Override
    public void onDisable() {
        // Removes this plugin's holograms, including any countdown still showing, and restores a
        // saved chunk if one is pending.
        HologramsAPI.getHolograms(this).forEach(Hologram::delete);
        if (RemoveChunk.restoreWorld != null) new RemoveChunk().loadChunk(RemoveChunk.restoreWorld);
        new File("chunk.schem").deleteOnExit();
    }
}
