/*
 * Rereads the plugin's config and caches in static fields the world, the size and how many direct
 * keys each egg tier section has, which the getters then return; before init runs they give null
 * and zero.
 */
package me.thew.light.config;

import me.thew.light.Light;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class GeneralManager {
    static World world;
    static int size;
    static int amountItemBronze;
    static int amountItemSilver;
    static int amountItemGold;

    public static void init() {
        Light.getInstance().reloadConfig();
        FileConfiguration config = Light.getInstance().getConfig();
        // Null when no loaded world has that name.
        world = Bukkit.getWorld(config.getString("world"));
        size = config.getInt("size");
        // A missing tier section makes this null, and init throws.
        amountItemBronze = config.getConfigurationSection("egg_content.bronze").getKeys(false).size();
        amountItemSilver = config.getConfigurationSection("egg_content.silver").getKeys(false).size();
        amountItemGold = config.getConfigurationSection("egg_content.gold").getKeys(false).size();
    }

    public static World getWorld() {
        return world;
    }

    public static int getSize() {
        return size;
    }

    public static int getAmountItemBronze() {
        return amountItemBronze;
    }

    public static int getAmountItemSilver() {
        return amountItemSilver;
    }

    public static int getAmountItemGold() {
        return amountItemGold;
    }
}
