// Stand-in for the Bukkit 1.16.5 API: a plugin's base class; the host fills it in (init) before onEnable.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        logger = Logger.getLogger(description.getName());
    }
    public void onEnable() {}
    public void onDisable() {}
    public final String getName() { return description.getName(); }
    public final PluginDescriptionFile getDescription() { return description; }
    public final File getDataFolder() { return dataFolder; }
    public final Logger getLogger() { return logger; }
    public final Server getServer() { return Bukkit.getServer(); }
    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
    /**
     * No defaults from the jar's config.yml are attached, unlike Bukkit, so missing keys read as
     * null or 0.
     */
    public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try {
            dataFolder.mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
