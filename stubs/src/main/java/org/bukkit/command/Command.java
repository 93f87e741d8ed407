// Stand-in: Bukkit API.
package org.bukkit.command;

public abstract class Command {
    String usageMessage = "";
    public Command setUsage(String usage) { usageMessage = usage; return this; }
}
