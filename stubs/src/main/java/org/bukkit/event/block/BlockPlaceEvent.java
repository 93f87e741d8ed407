// Stand-in: Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
    private final Block placedBlock;
    private final Player player;
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    /**
     * Replaced state, placed-against block, item and canBuild are dropped, unlike Bukkit.
     */
    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild) {
        this.placedBlock = placedBlock;
        player = thePlayer;
    }
    public Block getBlockPlaced() { return placedBlock; }
    public Player getPlayer() { return player; }
}
