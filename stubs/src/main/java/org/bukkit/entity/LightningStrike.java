// Stand-in: Bukkit API.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
