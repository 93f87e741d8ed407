// Stand-in: WorldGuard API.
package com.sk89q.worldguard.protection;

public interface ApplicableRegionSet {
    int size();
}
