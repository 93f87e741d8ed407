// Stand-in: Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
    private final Block block;
    private final Player player;
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public BlockBreakEvent(Block theBlock, Player player) {
        block = theBlock;
        this.player = player;
    }
    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
}
