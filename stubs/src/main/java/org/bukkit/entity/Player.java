// Stand-in: Bukkit API.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender {
    PlayerInventory getInventory();
    Block getTargetBlock(Set<Material> transparent, int maxDistance);
    void playSound(Location location, Sound sound, float volume, float pitch);
    boolean performCommand(String command);
    boolean isOp();
    boolean hasPermission(String name);
}
