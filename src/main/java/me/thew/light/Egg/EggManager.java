/*
 * Holds the key that tags an egg's tier, caches the four egg items read from the plugin config,
 * and picks random reward items for the bronze, silver and gold tiers. Each set method must run
 * before its get method, which otherwise returns null; drops are read from config on every call.
 */
package me.thew.light.Egg;

import java.util.Random;

import me.thew.light.Light;
import me.thew.light.config.GeneralManager;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

public class EggManager {
    /**
     * Created in the static block from the plugin instance, so that instance must exist before
     * this class is first used.
     */
    static NamespacedKey key;
    static ItemStack eggDefault;
    static ItemStack eggBronze;
    static ItemStack eggSilver;
    static ItemStack eggGold;

    public static NamespacedKey getKey() {
        return key;
    }

    static {
        key = new NamespacedKey(Light.getInstance(), "egg");
    }

    private static final Random random = new Random();

    public static ItemStack getEggBronzeDrop() {
        // The configured count must be positive, as nextInt rejects a zero bound; with a count of
        // 3 the index is 0, 1 or 2, so config entries must be keyed from 0.
        int index = random.nextInt(GeneralManager.getAmountItemBronze());
        return Light.getInstance().getConfig().getItemStack("egg_content.bronze." + index + ".item");
    }

    public static ItemStack getEggSilverDrop() {
        int index = random.nextInt(GeneralManager.getAmountItemSilver());
        // nextInt(100) gives 0 to 99 and only 99 passes, so about one call in a hundred returns
        // null instead of an item.
        if (random.nextInt(100) > 98) {
            return null;
        }
        return Light.getInstance().getConfig().getItemStack("egg_content.silver." + index + ".item");
    }

    public static ItemStack getEggGoldDrop() {
        int index = random.nextInt(GeneralManager.getAmountItemGold());
        if (random.nextInt(100) > 98) {
            return null;
        }
        return Light.getInstance().getConfig().getItemStack("egg_content.gold." + index + ".item");
    }

    public static void setEggDefault() {
        eggDefault = Light.getInstance().getConfig().getItemStack("egg.default");
    }

    public static void setEggBronze() {
        eggBronze = Light.getInstance().getConfig().getItemStack("egg.bronze");
    }

    public static void setEggSilver() {
        eggSilver = Light.getInstance().getConfig().getItemStack("egg.silver");
    }

    public static void setEggGold() {
        eggGold = Light.getInstance().getConfig().getItemStack("egg.gold");
    }

    public static ItemStack getEggDefault() {
        return eggDefault;
    }

    public static ItemStack getEggBronze() {
        return eggBronze;
    }

    public static ItemStack getEggSilver() {
        return eggSilver;
    }

    public static ItemStack getEggGold() {
        return eggGold;
    }
}
