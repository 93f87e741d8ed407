// Stand-in host (Minecraft server), plain: loads the plugin plugin.yml names, one world "world", players, commands, events, ticks; main is the start.
package host;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class Host implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final HostWorld world = new HostWorld("world");
    public final JavaPlugin plugin;
    private final List<HostPlayer> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long now;
    public Host(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        Logger logger = plugin.getLogger();
        logger.setUseParentHandlers(false);
        for (Handler h : logger.getHandlers()) logger.removeHandler(h);
        logger.addHandler(new Handler() {
            public void publish(LogRecord r) { print("[" + r.getLevel() + "] [" + r.getLoggerName() + "] " + r.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        description.getCommands().forEach((name, map) -> commands.put(name, (PluginCommand) new PluginCommand().setUsage(String.valueOf(map.get("usage")))));
        logger.info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }
    public void disable() {
        plugin.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        plugin.onDisable();
    }
    void print(String line) {
        log.add(line);
        System.out.println(line);
    }
    public HostPlayer join(String name, boolean op) {
        HostPlayer player = new HostPlayer(this, name, op, new Location(world, 0.5, 61, 0.5));
        players.add(player);
        callEvent(new PlayerJoinEvent(player, name + " joined the game"));
        return player;
    }
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.cancelled || task.next != now) continue;
                task.next += task.period;
                // A period of zero or less runs once here, while Bukkit repeats a zero period
                // every tick.
                task.cancelled = task.period <= 0;
                task.run.run();
            }
            tasks.removeIf(task -> task.cancelled);
            world.tick();
        }
    }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public ConsoleCommandSender getConsoleSender() { return this; }
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }
    /**
     * Only an exact name, case ignored, matches here; Bukkit also falls back to the closest prefix
     * match.
     */
    public Player getPlayer(String name) { return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }
    public World getWorld(String name) { return world.name.equals(name) ? world : null; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
    public int broadcastMessage(String message) {
        players.forEach(p -> p.sendMessage(message));
        print(message);
        return players.size();
    }
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = commands.get(parts[0]);
        if (command == null) return false;
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }
    public void sendMessage(String message) { print(message); }
    public String getName() { return "CONSOLE"; }
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public handlers are found and they run in registration order, unlike Bukkit, which
        // also picks up declared non-public handlers and orders them by priority.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {m, listener});
    }
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method m = (Method) handler[0];
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handler[1], event);
            } catch (ReflectiveOperationException e) {
                // A failing handler stops the event and reaches the caller, whereas Bukkit logs
                // the error and goes on to the next handler.
                throw new IllegalStateException(e.getCause());
            }
        }
    }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskTimer(plugin, task, 0, 0); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable run, long delay, long period) {
        Task task = new Task(run, now + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        thread.start();
        return thread::interrupt;
    }
    static class Task implements BukkitTask {
        final Runnable run;
        long next, period;
        boolean cancelled;
        Task(Runnable run, long next, long period) { this.run = run; this.next = next; this.period = period; }
        public void cancel() { cancelled = true; }
    }
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Host host = new Host(new File("."));
        HostPlayer player = host.join("Player", true);
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() { synchronized (host) { host.tick(1); } }
        }, 50, 50);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            if (!line.startsWith("/")) continue;
            synchronized (host) {
                try {
                    player.performCommand(line.substring(1));
                } catch (RuntimeException e) {
                    e.printStackTrace(System.out);
                }
            }
        }
        synchronized (host) { host.disable(); }
        System.exit(0);
    }
}
