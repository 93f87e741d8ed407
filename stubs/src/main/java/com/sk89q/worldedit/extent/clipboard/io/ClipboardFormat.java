// Stand-in: WorldEdit API.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.*;

public interface ClipboardFormat {
    ClipboardReader getReader(InputStream inputStream) throws IOException;
    ClipboardWriter getWriter(OutputStream outputStream) throws IOException;
}
