// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Inventory openInventory;
    /** Every message that reached the player, broadcasts included. */
    public final List<String> messages = new ArrayList<>();

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves the player and returns true, without firing a PlayerTeleportEvent; in Bukkit a
     * teleport fires that event and returns false when it is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
        return teleport(location);
    }

    /**
     * Null when nothing is open, unlike Bukkit, where this returns an InventoryView that is never
     * null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().log(name + " opened \"" + inventory.getTitle() + "\":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().log("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getServer().log(name + " closed \"" + openInventory.getTitle() + "\"");
        }
        openInventory = null;
    }

    /** Runs a command line, without its slash, as if the player typed it. */
    public boolean performCommand(String commandLine) {
        return Bukkit.getServer().dispatchCommand(this, commandLine);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().log("[to " + name + "] " + message);
    }
}
