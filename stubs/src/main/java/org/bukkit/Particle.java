// Stand-in: Bukkit API.
package org.bukkit;

public enum Particle { CLOUD, SNEEZE, EXPLOSION_LARGE }
