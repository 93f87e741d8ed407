// Stand-in for the WorldGuard 7.0 API: the protected regions; a test adds cuboids to the list.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.regions.CuboidRegion;
import java.util.*;

public class RegionContainer {
    public final List<CuboidRegion> regions = new ArrayList<>();
    public RegionQuery createQuery() { return new RegionQuery(this); }
}
