// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GREEN('a'), YELLOW('e'), GOLD('6'), DARK_RED('4'), GRAY('7'), DARK_GREEN('2');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
