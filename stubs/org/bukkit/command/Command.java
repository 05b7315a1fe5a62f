// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
