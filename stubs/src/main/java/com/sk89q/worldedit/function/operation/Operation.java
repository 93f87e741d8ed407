// Stand-in: WorldEdit API.
package com.sk89q.worldedit.function.operation;

public interface Operation {
    Operation resume();
}
