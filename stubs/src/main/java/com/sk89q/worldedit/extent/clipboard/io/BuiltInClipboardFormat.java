// Stand-in: WorldEdit API. Own plain .schem form: "min max origin" (9 numbers), then a block type a line in region order.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.*;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.*;
import java.io.*;
import java.nio.charset.StandardCharsets;

public enum BuiltInClipboardFormat implements ClipboardFormat {
    /**
     * Files written here are not Sponge schematics that real WorldEdit reads.
     */
    SPONGE_SCHEMATIC;
    public ClipboardReader getReader(InputStream inputStream) {
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        return new ClipboardReader() {
            public Clipboard read() throws IOException {
                String[] v = in.readLine().split(" ");
                BlockVector3[] points = new BlockVector3[3];
                for (int i = 0; i < 3; i++) points[i] = BlockVector3.at(Integer.parseInt(v[3 * i]), Integer.parseInt(v[3 * i + 1]), Integer.parseInt(v[3 * i + 2]));
                BlockArrayClipboard clipboard = new BlockArrayClipboard(new CuboidRegion(null, points[0], points[1]));
                clipboard.setOrigin(points[2]);
                for (BlockVector3 p : clipboard.getRegion()) clipboard.setBlock(p, in.readLine());
                return clipboard;
            }
            public void close() throws IOException { in.close(); }
        };
    }
    public ClipboardWriter getWriter(OutputStream outputStream) {
        PrintWriter out = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        return new ClipboardWriter() {
            public void write(Clipboard clipboard) {
                Region r = clipboard.getRegion();
                out.println(r.getMinimumPoint() + " " + r.getMaximumPoint() + " " + clipboard.getOrigin());
                for (BlockVector3 p : r) out.println(clipboard.getBlock(p));
            }
            public void close() { out.close(); }
        };
    }
}
