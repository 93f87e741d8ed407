// Stand-in: WorldEdit API.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

public class ClipboardFormats {
    /**
     * Judged by the name alone here; WorldEdit checks the file's contents.
     */
    public static ClipboardFormat findByFile(File file) { return file.getName().endsWith(".schem") ? BuiltInClipboardFormat.SPONGE_SCHEMATIC : null; }
}
