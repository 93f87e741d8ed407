// Stand-in: HolographicDisplays API.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.*;
import org.bukkit.inventory.ItemStack;

public interface Hologram {
    ItemLine appendItemLine(ItemStack itemStack);
    TextLine appendTextLine(String text);
    HologramLine getLine(int index);
    void delete();
}
