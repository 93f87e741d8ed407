/*
 * Handles world events around airdrop barrels, which are recognised by "airdrop" or
 * "airdrop_closed" block metadata. Closed barrels cannot be broken or opened, the first break or
 * open of an open one broadcasts the player's name and clears its tag, and explosions leave tagged
 * blocks intact. It also limits obsidian near the current airdrop location and passes falling
 * barrels in newly loaded chunks to Airdrop.
 */
package me.thew.light.Events;

import me.thew.light.AirDrop.Airdrop;
import me.thew.light.Light;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public class EventListener implements Listener {

    @EventHandler
    public void onSetBlock(BlockPlaceEvent e) {
        Block block = e.getBlockPlaced();
        if (Airdrop.getAirdropLocation() == null) {
            return;
        }
        if (block.getType() == Material.OBSIDIAN) {
            // The count is taken around the airdrop location, not around the placed block, so
            // while more than 10 obsidian lie within 5 blocks of it every obsidian placement is
            // refused.
            if (sphereAround(Airdrop.getAirdropLocation(), 5) > 10) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDER_PEARL_THROW, 1, 2);
                e.setCancelled(true);
            }
        }
    }

    /**
     * Scans the (2r+1)^3 cube, 1331 blocks for radius 5, and keeps blocks whose centre distance is
     * at most the radius: offset (3,4,0) is exactly 5 and counts, while (4,4,0) is about 5.66 and
     * does not.
     */
    public int sphereAround(Location location, int radius) {
        int amount = 0;

        Block center = location.getBlock();

        for(int x = -radius; x <= radius; x++) {
            for(int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++){
                    Block b = center.getRelative(x,y,z);
                    if(center.getLocation().distance(b.getLocation()) <= radius){
                        if(b.getType() == Material.OBSIDIAN) {
                            amount++;
                        }
                    }
                }
            }
        }
        return amount;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Block block = e.getBlock();
        if (!block.getType().equals(Material.BARREL)) {
            return;
        }
        if (!(block.hasMetadata("airdrop") || block.hasMetadata("airdrop_closed"))) {
            return;
        }
        if (block.hasMetadata("airdrop_closed")) {
            e.setCancelled(true);
            return;
        }
        // Removing the tag makes later events on this block fail the metadata check, so the
        // announcement happens once per barrel.
        block.removeMetadata("airdrop", Light.getInstance());
        Bukkit.broadcastMessage("  ");
        Bukkit.broadcastMessage(" §fИгрок §6" + e.getPlayer().getName() + " §fоткрыл груз!");
        Bukkit.broadcastMessage("  ");
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent e) {
        // Dropping tagged blocks from the list keeps explosions from destroying airdrop barrels.
        e.blockList().removeIf(block -> (block.hasMetadata("airdrop") || block.hasMetadata("airdrop_closed")));
    }

    @EventHandler
    public void onBlockExplode(BlockExplodeEvent e) {
        e.blockList().removeIf(block -> (block.hasMetadata("airdrop") || block.hasMetadata("airdrop_closed")));
    }

    public static void init() {
        Light.getInstance().getServer().getPluginManager().registerEvents(new EventListener(), Light.getInstance());
    }

    @EventHandler
    public void onAirdropLoad(ChunkLoadEvent e) {
        for (Entity entity : e.getChunk().getEntities()) {
            // Every falling barrel in the chunk is passed to Airdrop.onAirdropLoad, since only its
            // material is checked here.
            if (entity instanceof FallingBlock) {
                FallingBlock fallingBlock = (FallingBlock) entity;
                if (fallingBlock.getBlockData().getMaterial().equals(Material.BARREL)) {
                    Airdrop.onAirdropLoad(fallingBlock);
                }
            }
        }
    }

    @EventHandler
    public void OpenAirDrop(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Block block = e.getClickedBlock();
        if (block == null) {
            return;
        }
        if (!block.getType().equals(Material.BARREL)) {
            return;
        }
        if (!(block.hasMetadata("airdrop") || block.hasMetadata("airdrop_closed"))) {
            return;
        }
        if (block.hasMetadata("airdrop_closed")) {
            // Cancelling keeps a closed barrel's inventory from opening.
            e.setCancelled(true);
            return;
        }

        // As in onBreak, clearing the tag lets later clicks pass through as normal barrel use
        // without a second broadcast.
        block.removeMetadata("airdrop", Light.getInstance());
        Bukkit.broadcastMessage("  ");
        Bukkit.broadcastMessage(" §fИгрок §6" + e.getPlayer().getName() + " §fоткрыл груз!");
        Bukkit.broadcastMessage("  ");
    }
}
