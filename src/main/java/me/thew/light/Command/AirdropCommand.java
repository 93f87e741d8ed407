/*
 * Handles the airdrop command for players: giving egg items of four tiers, forcing a drop,
 * reloading configuration and filling a looked-at chest with loot. Tab suggestions cover the first
 * two arguments. init must run after the plugin instance is set, since it finds the command
 * through Light.getInstance().
 */
package me.thew.light.Command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import me.thew.light.AirDrop.Airdrop;
import me.thew.light.Egg.EggManager;
import me.thew.light.Light;
import me.thew.light.config.DropManager;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AirdropCommand implements CommandExecutor, TabCompleter {
    public static void init() {
        PluginCommand airdrop = Light.getInstance().getCommand("airdrop");
        assert airdrop != null;
        airdrop.setExecutor(new AirdropCommand());
    }
    @Override
    public boolean onCommand(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String s, String[] args) {
        // Returning false makes Bukkit show the command's usage text, which is also the result for
        // console senders and unmatched arguments.
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        // The subcommand word is matched case-sensitively, while the tier name ignores case; an
        // unknown tier adds nothing but still returns true.
        if (args.length == 2 && args[0].equals("give")) {
            if (args[1].equalsIgnoreCase("default")) {
                player.getInventory().addItem(EggManager.getEggDefault());
            } else if (args[1].equalsIgnoreCase("bronze")) {
                player.getInventory().addItem(EggManager.getEggBronze());
            } else if (args[1].equalsIgnoreCase("silver")) {
                player.getInventory().addItem(EggManager.getEggSilver());
            } else if (args[1].equalsIgnoreCase("gold")) {
                player.getInventory().addItem(EggManager.getEggGold());
            }
            return true;
        }
        if (args.length == 3 && args[0].equals("give")) {
            if (args[1].equalsIgnoreCase("default")) {
                // args[2] must parse as an int or parseInt throws; zero or a negative amount adds
                // no eggs, and each egg is added with its own addItem call.
                int amount = Integer.parseInt(args[2]);
                for (int i = 0; i < amount; i++) {
                    player.getInventory().addItem(EggManager.getEggDefault());
                }
            } else if (args[1].equalsIgnoreCase("bronze")) {
                int amount = Integer.parseInt(args[2]);
                for (int i = 0; i < amount; i++) {
                    player.getInventory().addItem(EggManager.getEggBronze());
                }
            } else if (args[1].equalsIgnoreCase("silver")) {
                int amount = Integer.parseInt(args[2]);
                for (int i = 0; i < amount; i++) {
                    player.getInventory().addItem(EggManager.getEggSilver());
                }
            } else if (args[1].equalsIgnoreCase("gold")) {
                int amount = Integer.parseInt(args[2]);
                for (int i = 0; i < amount; i++) {
                    player.getInventory().addItem(EggManager.getEggGold());
                }
            }
            return true;
        }
        if (args.length == 1 && args[0].equals("test")) {
            // Runs the same path as the scheduled drop, ignoring the online-player minimum.
            Airdrop.spawnAirdrop();
            return true;
        }
        if (args.length == 1 && args[0].equals("reload")) {
            // Rebuilds items and settings without registering listeners or executors again.
            Light.getInstance().initAll();
            player.sendMessage(ChatColor.WHITE + " Конфиг перезагружен");
            return true;
        }
        if (args.length == 1 && args[0].equals("loot")) {
            // A null transparency set means only air is seen through, up to 4 blocks away.
            Block target = player.getTargetBlock(null, 4);
            BlockState state = target.getState();
            // Only a chest gets loot; any other target block returns false.
            if (!(state instanceof Chest)) return false;
            Chest chest = (Chest) state;
            chest.getInventory().setContents(DropManager.getDrops());

            player.sendMessage(" §aЛут загружен!");
            return true;
        }
        return false;
    }

    @Override
    public List<String> onTabComplete(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String s, @Nonnull String[] args) {
        if (!(sender instanceof Player)) return null;

        // s is the alias typed, so suggestions appear only under that alias.
        if (s.equalsIgnoreCase("airdrop")) {
            if (args.length == 1) {
                return Arrays.asList("test", "loot", "give");
            }
            if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
                return Arrays.asList("default", "bronze", "silver", "gold");
            }
            // For two or more arguments under a word other than give, an empty list suppresses
            // suggestions; deeper give arguments fall through to null, which lets Bukkit suggest
            // player names.
            if (args.length > 1 && !args[0].equalsIgnoreCase("give")) {
                return Collections.emptyList();
            }
        }

        return null;
    }
}
