// Stand-in: Bukkit API.
package org.bukkit.block;

public enum Biome { PLAINS, OCEAN }
