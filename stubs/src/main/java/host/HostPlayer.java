// Stand-in host (Minecraft server).
package host;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class HostPlayer extends Ent implements Player {
    private final Host host;
    private final String name;
    private final boolean op;
    private final Inv inventory = new Inv(36);
    public final List<String> messages = new ArrayList<>();
    HostPlayer(Host host, String name, boolean op, Location location) {
        super(location);
        this.host = host;
        this.name = name;
        this.op = op;
    }
    public String getName() { return name; }
    public boolean isOp() { return op; }
    /**
     * Every permission follows op status here, unlike Bukkit's per-permission defaults.
     */
    public boolean hasPermission(String name) { return op; }
    public PlayerInventory getInventory() { return inventory; }
    public void playSound(Location location, Sound sound, float volume, float pitch) {}
    public void sendMessage(String message) {
        messages.add(message);
        host.print(name + " <- " + message);
    }
    public boolean performCommand(String command) { return host.dispatchCommand(this, command); }
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getLocation().add(0, 1.62, 0);
        Vector step = eye.getDirection().multiply(0.1);
        Block block = eye.getBlock();
        // The transparent set is ignored; only air is passed through, unlike Bukkit.
        for (int i = 0; i < maxDistance * 10 && block.getType() == Material.AIR; i++) block = eye.add(step).getBlock();
        return block;
    }
}
