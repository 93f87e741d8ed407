// Stand-in host (Minecraft server).
package host;

import java.util.HashMap;
import org.bukkit.inventory.*;

public class Inv implements PlayerInventory {
    private final ItemStack[] slots;
    Inv(int size) { slots = new ItemStack[size]; }
    public ItemStack getItem(int index) { return slots[index]; }
    public void setItem(int index, ItemStack item) { slots[index] = item; }
    /**
     * Slots past the given array keep their items, unlike Bukkit, which empties them.
     */
    public void setContents(ItemStack[] items) { System.arraycopy(items, 0, slots, 0, items.length); }
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) { return move(items, 1); }
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) { return move(items, -1); }
    // Adding tops up similar stacks first, then fills empty slots; what does not fit (or is missing) is returned.
    private HashMap<Integer, ItemStack> move(ItemStack[] items, int sign) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int n = items[i].getAmount();
            for (int s = 0; s < slots.length * (sign > 0 ? 2 : 1) && n > 0; s++) {
                int j = s % slots.length;
                if (s >= slots.length && slots[j] == null) {
                    slots[j] = items[i].clone();
                    slots[j].setAmount(0);
                }
                if (items[i].isSimilar(slots[j])) {
                    // Caps every stack at 64, even ender pearls, which stack to 16 in the game.
                    int k = Math.min(n, sign > 0 ? 64 - slots[j].getAmount() : slots[j].getAmount());
                    slots[j].setAmount(slots[j].getAmount() + sign * k);
                    n -= k;
                    if (slots[j].getAmount() == 0) slots[j] = null;
                }
            }
            if (n > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(n);
                left.put(i, rest);
            }
        }
        return left;
    }
}
