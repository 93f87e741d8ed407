/*
 * Lets players handle tiered turtle eggs by clicking: right-click trades ten eggs of one tier for
 * one egg of the next tier, and left-click spends one egg for a random reward. The tier is read
 * from a string tag stored under EggManager's key, so untagged turtle eggs are ignored. Both paths
 * count matching eggs with getAmount and check for an empty slot with isInventoryFull, then remove
 * eggs before giving the result.
 */
package me.thew.light.Events;

import me.thew.light.Egg.EggManager;
import me.thew.light.Light;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class EventEgg implements Listener {

    /**
     * Sums stack sizes over slots 0 to 35, the hotbar and main storage; isSimilar ignores amount
     * but compares meta, so only eggs with the same tier tag count. An egg held only in the off
     * hand is not in these slots and counts as 0.
     */
    public int getAmount(Player player, ItemStack item) {
        if (item == null) {
            return 0;
        }
        int amount = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack slot = player.getInventory().getItem(i);
            if (slot != null && slot.isSimilar(item)) {
                amount += slot.getAmount();
            }
        }
        return amount;
    }

    public static void init() {
        Light.getInstance().getServer().getPluginManager().registerEvents(new EventEgg(), Light.getInstance());
    }

    /**
     * True only when none of the 36 storage slots is empty; partly filled stacks are not treated
     * as room.
     */
    public boolean isInventoryFull(Player p) {
        PlayerInventory inv = p.getInventory();
        int freeSlots = 0;
        for (int i = 0; i < 36; i++) {
            if (inv.getItem(i) == null) {
                freeSlots++;
            }
        }
        return freeSlots < 1;
    }

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        ItemStack itemStack = e.getItem();
        if (itemStack == null) {
            return;
        }
        if (itemStack.getType() != Material.TURTLE_EGG) {
            return;
        }

        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null) {
            return;
        }
        String tier = meta.getPersistentDataContainer().get(EggManager.getKey(), PersistentDataType.STRING);
        if (tier == null) {
            return;
        }
        // Cancelling stops a tagged egg from being placed or used normally, whatever the click
        // type.
        e.setCancelled(true);

        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // Gold is the top tier, so it cannot be upgraded; the event stays cancelled.
            if (tier.equalsIgnoreCase("gold")) {
                return;
            }

            int amount = getAmount(e.getPlayer(), itemStack);
            if (amount < 10) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1f, 2f);
                // For example, with 7 eggs the message asks for 3 more.
                e.getPlayer().sendMessage(ChatColor.WHITE + " Вам не хватает ещё " + ChatColor.GOLD + (10 - amount) + ChatColor.WHITE + " яиц!");
                return;
            }

            // The room check runs before any eggs are removed, so a full inventory blocks the
            // trade even if taking ten eggs would free a slot.
            if (isInventoryFull(e.getPlayer())) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1f, 2f);
                e.getPlayer().sendMessage(" §cОшибка! §fНет места!");
                return;
            }
            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 2f);

            // the eggs were counted over the whole inventory, so they are taken from there too
            ItemStack toRemove = itemStack.clone();
            // removeItem takes up to this many matching items across stacks, so eggs split as 6
            // and 4 are both taken; the earlier check ensures at least ten exist.
            toRemove.setAmount(10);
            e.getPlayer().getInventory().removeItem(toRemove);

            // Each upgrade gives the item cached for the next tier: default to bronze, bronze to
            // silver, silver to gold.
            if (tier.equalsIgnoreCase("default")) {
                e.getPlayer().getInventory().addItem(EggManager.getEggBronze());

            } else if (tier.equalsIgnoreCase("bronze")) {
                e.getPlayer().getInventory().addItem(EggManager.getEggSilver());

            } else if (tier.equalsIgnoreCase("silver")) {
                e.getPlayer().getInventory().addItem(EggManager.getEggGold());
            }
        } else if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
            // Default eggs have no reward table, so they can only be upgraded, not opened.
            if (tier.equalsIgnoreCase("default")) {
                return;
            }
            int amount = getAmount(e.getPlayer(), itemStack);
            if (amount < 1) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1f, 2f);
                return;
            }

            if (isInventoryFull(e.getPlayer())) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1f, 2f);
                e.getPlayer().sendMessage(" §cОшибка! §fНет места!");
                return;
            }
            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 2f);

            ItemStack toRemove = itemStack.clone();
            toRemove.setAmount(1);
            e.getPlayer().getInventory().removeItem(toRemove);

            if (tier.equalsIgnoreCase("bronze")) {
                // The bronze drop has no null chance, so no coin fallback is needed here.
                e.getPlayer().getInventory().addItem(EggManager.getEggBronzeDrop());

            } else if (tier.equalsIgnoreCase("silver")) {
                ItemStack drop = EggManager.getEggSilverDrop();
                // A null drop, about one in a hundred, replaces the item with 25 coins: the win is
                // broadcast and the console runs the shop add command with the player's name.
                if (drop == null) {
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage(" §fИгрок " + ChatColor.GOLD + e.getPlayer().getName() + " §fполучил §e25 §fмонет!");
                    Bukkit.broadcastMessage("");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "shop add " + e.getPlayer().getName() + " 25");
                } else {
                    e.getPlayer().getInventory().addItem(drop);
                }
            } else if (tier.equalsIgnoreCase("gold")) {
                ItemStack drop = EggManager.getEggGoldDrop();
                // Same fallback as silver, but for 50 coins.
                if (drop == null) {
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage(" §fИгрок " + ChatColor.GOLD + e.getPlayer().getName() + " §fполучил §e50 §fмонет!");
                    Bukkit.broadcastMessage("");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "shop add " + e.getPlayer().getName() + " 50");
                } else {
                    e.getPlayer().getInventory().addItem(drop);
                }
            }
        }

    }
}
