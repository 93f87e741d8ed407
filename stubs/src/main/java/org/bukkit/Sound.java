// Stand-in: Bukkit API.
package org.bukkit;

public enum Sound { ENTITY_GENERIC_EXPLODE, ENTITY_PLAYER_LEVELUP, ENTITY_ENDER_PEARL_THROW }
