// Stand-in: Bukkit API.
package org.bukkit.block;

public enum BlockFace { UP }
