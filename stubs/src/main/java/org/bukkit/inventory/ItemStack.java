// Stand-in: Bukkit API.
package org.bukkit.inventory;

import host.Meta;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount = 1;
    private Meta meta = new Meta();
    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Returns meta even for AIR, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() { return meta.clone(); }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = ((Meta) itemMeta).clone(); return true; }
    public boolean isSimilar(ItemStack stack) { return stack != null && stack.type == type && stack.meta.equals(meta); }
    @Override
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.amount = amount; copy.meta = meta.clone(); return copy; }
    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> args) {
        ItemStack item = new ItemStack(Material.valueOf((String) args.get("type")));
        item.amount = (Integer) args.getOrDefault("amount", 1);
        Map<String, Object> meta = (Map<String, Object>) args.getOrDefault("meta", Collections.emptyMap());
        item.meta.setDisplayName((String) meta.get("display-name"));
        item.meta.data.putAll((Map<String, Object>) meta.getOrDefault("PublicBukkitValues", Collections.emptyMap()));
        return item;
    }
}
