// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.command;

public class Command {
}
