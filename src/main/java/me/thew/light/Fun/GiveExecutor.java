/*
 * Gives players a tagged stick and makes clicking with it launch primed TNT. The command adds the
 * shared static item to the sender's inventory. The click handler reads a string stored under the
 * shared key in the held item's persistent data. When that string equals "tnt", ignoring case, it
 * spawns TNT above the player and throws it along the view direction. initItem must run before the
 * command is used, and the static key needs the plugin instance when the class loads.
 */
package me.thew.light.Fun;

import javax.annotation.Nonnull;

import me.thew.light.Light;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.util.Vector;

public class GiveExecutor implements CommandExecutor, Listener { 

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        ItemStack item = e.getItem();
        if(item == null) {
            return;
        }
        ItemMeta meta = item.getItemMeta();
        if(meta == null) {
            return;
        }
        // Items without this tag yield null and are ignored; any item carrying this key with the
        // value "tnt" triggers the launch, not only the one built by initItem.
        String cmd = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);
        if(cmd == null) {
            return;
        }
        if(cmd.equalsIgnoreCase("tnt")) {
            // The player's location raised by 2 blocks, so the TNT appears above the player's
            // head.
            TNTPrimed tnt = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation().add(0, 2, 0), TNTPrimed.class);
            Vector vector = e.getPlayer().getLocation().getDirection();
            // getDirection returns a unit vector, so multiplying by 2 gives a speed of 2 blocks
            // per tick along the look direction.
            tnt.setVelocity(vector.multiply(2));
        }
    }

    /**
     * Built during class initialization, so Light.getInstance() must already return the plugin at
     * that point.
     */
    static NamespacedKey key = new NamespacedKey(Light.getInstance(), "command");
    static ItemStack item;

    public static void initItem() {
        ItemStack itemStack = new ItemStack(Material.STICK);
        ItemMeta meta = itemStack.getItemMeta();
        assert meta != null;
        meta.setDisplayName(ChatColor.GOLD + "TNT-GUN");
        // "tnt" is the value onClick compares against.
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "tnt");
        itemStack.setItemMeta(meta);
        // onCommand hands out this stack, so it stays null until initItem has run.
        item = itemStack;
    }
    public static void init() {
        PluginCommand givegun = Light.getInstance().getCommand("givegun");
        assert givegun != null;
        // The listener and the command executor are two separate instances; neither one holds
        // per-instance state.
        Light.getInstance().getServer().getPluginManager().registerEvents(new GiveExecutor(), Light.getInstance());
        givegun.setExecutor(new GiveExecutor());

    }

    @Override
    public boolean onCommand(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String label, @Nonnull String[] args) {
        if(sender instanceof Player) {
            Player p = (Player)sender;
            p.getInventory().addItem(item);
            return true;
        }
        // Returning false makes Bukkit show the command's usage message to a non-player sender.
        return false;
    }
}
