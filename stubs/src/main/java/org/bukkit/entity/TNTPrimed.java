// Stand-in: Bukkit API.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
}
