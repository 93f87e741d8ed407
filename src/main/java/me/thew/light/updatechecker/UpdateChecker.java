/*
 * Asks a web endpoint for the plugin's latest version and tells joining players about it. The
 * setters fill in the download link and who is told, and return this so calls can be chained.
 * checkNow registers the join listener, then reads the first line from the source URL plus
 * resource id off the main thread. A line that differs from the running version is logged and
 * stored in newVersion. onJoin reads that field, so players who join before the fetch ends hear
 * nothing.
 */
package me.thew.light.updatechecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker implements Listener {
    private final JavaPlugin plugin;
    private final UpdateCheckSource source;
    private final String resourceId;
    private String downloadLink;
    private boolean notifyOps;
    private String permission;
    /**
     * Volatile because the async task writes it and the join handler reads it on the server
     * thread.
     */
    private volatile String newVersion;

    public UpdateChecker(JavaPlugin plugin, UpdateCheckSource source, String resourceId) {
        this.plugin = plugin;
        this.source = source;
        this.resourceId = resourceId;
    }

    public UpdateChecker setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
        return this;
    }

    public UpdateChecker setNotifyOpsOnJoin(boolean notifyOps) {
        this.notifyOps = notifyOps;
        return this;
    }

    public UpdateChecker setNotifyByPermissionOnJoin(String permission) {
        this.permission = permission;
        return this;
    }

    public void checkNow() {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(source.url + resourceId).openStream()))) {
                String latest = in.readLine().trim();
                // Plain inequality: any differing text counts as new.
                if (!latest.equals(plugin.getDescription().getVersion())) {
                    newVersion = latest;
                    plugin.getLogger().info("Доступна новая версия " + latest + ": " + downloadLink);
                }
            } catch (IOException e) {
                plugin.getLogger().warning("Не удалось проверить обновления: " + e);
            }
        });
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // Ops qualify only after setNotifyOpsOnJoin(true); anyone else needs the permission.
        if (newVersion != null && ((notifyOps && player.isOp()) || player.hasPermission(permission))) {
            player.sendMessage(" §fДоступна новая версия Light §e" + newVersion + "§f: " + downloadLink);
        }
    }
}
