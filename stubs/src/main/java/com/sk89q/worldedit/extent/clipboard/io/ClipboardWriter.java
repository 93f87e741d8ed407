// Stand-in: WorldEdit API.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;
import java.io.*;

public interface ClipboardWriter extends Closeable {
    void write(Clipboard clipboard) throws IOException;
}
