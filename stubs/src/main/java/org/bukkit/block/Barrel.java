// Stand-in: Bukkit API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Barrel extends BlockState {
    Inventory getInventory();
}
