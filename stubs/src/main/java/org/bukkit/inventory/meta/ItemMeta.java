// Stand-in: Bukkit API.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
    String getDisplayName();
    void setDisplayName(String name);
    PersistentDataContainer getPersistentDataContainer();
    ItemMeta clone();
}
