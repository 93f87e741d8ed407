// Stand-in: Bukkit API.
package org.bukkit.block;

public interface BlockState {
}
