// Stand-in: WorldEdit API.
package com.sk89q.worldedit.function.operation;

public final class Operations {
    public static void complete(Operation op) {
        while (op != null) op = op.resume();
    }
}
