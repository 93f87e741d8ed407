// Stand-in: Bukkit API.
package org.bukkit;

public final class Color {
    public static final Color WHITE = new Color(), YELLOW = new Color();
}
