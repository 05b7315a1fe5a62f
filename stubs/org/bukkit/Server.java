// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/** The one server: its world, players, commands, listeners and scheduled tasks. */
public class Server {
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<BukkitTask> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;
    private long now;

    public Server() {
        Bukkit.server = this;
    }

    /** Loads the plug-in that plugin.yml names, with its commands, and enables it. */
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        return player;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public boolean dispatchCommand(Player sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player clicks a slot of the menu that he has open. */
    public InventoryClickEvent click(Player player, int slot) {
        Inventory menu = player.getOpenInventory();
        // The menu is passed as both the open inventory and the clicked one, so every click counts
        // as inside the menu; in Bukkit a click can land in the player's own inventory, or
        // outside, where getClickedInventory gives null.
        InventoryClickEvent event = new InventoryClickEvent(player, menu, menu, menu.getItem(slot));
        pluginManager.callEvent(event);
        return event;
    }

    /**
     * Any size is accepted here, unlike Bukkit, which throws IllegalArgumentException when the
     * size is not a multiple of 9.
     */
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(runnable, now + delay, period);
        tasks.add(task);
        return task;
    }

    /** Runs that many ticks, each running the tasks that are due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            now++;
            for (BukkitTask task : List.copyOf(tasks)) {
                task.tick(now);
            }
            tasks.removeIf(BukkitTask::isCancelled);
        }
    }

    public void broadcastMessage(String message) {
        log(message);
        for (Player player : players.values()) {
            player.messages.add(message);
        }
    }

    /** Shows a line on the console, its colour codes left out. */
    public void log(String line) {
        System.out.println(line.replaceAll("§.", ""));
    }
}
