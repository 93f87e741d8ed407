// Stand-in: Bukkit API.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, BEDROCK, STONE, GRASS_BLOCK, BARREL, CAMPFIRE, CHEST, OBSIDIAN, GOLD_BLOCK, TURTLE_EGG, STICK,
    DIAMOND, EMERALD, IRON_INGOT, NETHERITE_INGOT, GOLDEN_APPLE, ENCHANTED_GOLDEN_APPLE, ENDER_PEARL;
    public BlockData createBlockData() { return () -> this; }
}
