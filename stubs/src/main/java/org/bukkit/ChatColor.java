// Stand-in: Bukkit API.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), RED('c'), WHITE('f');
    private final char code;
    ChatColor(char code) { this.code = code; }
    @Override
    public String toString() { return "§" + code; }
}
