// Stand-in: Bukkit API.
package org.bukkit.entity;

/**
 * Only FIREWORK exists here; Bukkit's EntityType has many more.
 */
public enum EntityType { FIREWORK }
