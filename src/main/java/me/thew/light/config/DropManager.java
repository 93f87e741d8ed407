package me.thew.light.config;

import java.util.Random;

import me.thew.light.Light;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class DropManager {
    private static final Random random = new Random();

    public static ItemStack[] getDrops() {
        // Each drop_content entry is kept with its chance in percent; kept items fill the 27 slots in order.
        FileConfiguration config = Light.getInstance().getConfig();
        ItemStack[] drops = new ItemStack[27];
        int slot = 0;
        for (String key : config.getConfigurationSection("drop_content").getKeys(false)) {
            // Once 27 items are kept, later entries are skipped without a roll; slots never filled
            // stay null.
            if (slot < drops.length && random.nextInt(100) < config.getInt("drop_content." + key + ".chance")) {
                drops[slot++] = config.getItemStack("drop_content." + key + ".item");
            }
        }
        return drops;
    }
}
