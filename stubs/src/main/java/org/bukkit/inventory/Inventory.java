// Stand-in: Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    void setContents(ItemStack[] items);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
