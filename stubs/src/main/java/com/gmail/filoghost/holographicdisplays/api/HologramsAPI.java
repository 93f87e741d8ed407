// Stand-in: HolographicDisplays API.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.line.*;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    private static final Map<Plugin, List<Hologram>> holograms = new HashMap<>();
    /**
     * This stub keeps neither the location nor the item of item lines, whereas HolographicDisplays
     * shows the lines at that location.
     */
    public static Hologram createHologram(Plugin plugin, Location source) {
        List<HologramLine> lines = new ArrayList<>();
        Hologram hologram = new Hologram() {
            public ItemLine appendItemLine(ItemStack itemStack) {
                ItemLine line = new ItemLine() {};
                lines.add(line);
                return line;
            }
            public TextLine appendTextLine(String text) {
                TextLine line = new TextLine() {
                    private String value = text;
                    public String getText() { return value; }
                    public void setText(String text) { value = text; }
                };
                lines.add(line);
                return line;
            }
            public HologramLine getLine(int index) { return lines.get(index); }
            public void delete() { holograms.get(plugin).remove(this); }
        };
        holograms.computeIfAbsent(plugin, p -> new ArrayList<>()).add(hologram);
        return hologram;
    }
    public static Collection<Hologram> getHolograms(Plugin plugin) { return new ArrayList<>(holograms.getOrDefault(plugin, new ArrayList<>())); }
}
