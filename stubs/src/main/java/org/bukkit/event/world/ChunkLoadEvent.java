// Stand-in: Bukkit API.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public class ChunkLoadEvent extends Event {
    private final Chunk chunk;
    /**
     * The newChunk flag is dropped, unlike Bukkit's isNewChunk.
     */
    public ChunkLoadEvent(Chunk chunk, boolean newChunk) { this.chunk = chunk; }
    public Chunk getChunk() { return chunk; }
}
