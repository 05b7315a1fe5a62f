// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
