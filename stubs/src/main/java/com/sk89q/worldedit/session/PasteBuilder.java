// Stand-in: WorldEdit API.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.*;
import com.sk89q.worldedit.math.BlockVector3;

public class PasteBuilder {
    private final Clipboard clipboard;
    private final Extent targetExtent;
    private BlockVector3 to = BlockVector3.at(0, 0, 0);
    PasteBuilder(Clipboard clipboard, Extent targetExtent) { this.clipboard = clipboard; this.targetExtent = targetExtent; }
    public PasteBuilder to(BlockVector3 to) { this.to = to; return this; }
    /**
     * Applies no transform here, unlike WorldEdit, which applies the holder's transform.
     */
    public Operation build() { return new ForwardExtentCopy(clipboard, clipboard.getRegion(), clipboard.getOrigin(), targetExtent, to); }
}
