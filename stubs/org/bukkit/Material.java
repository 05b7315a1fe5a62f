// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

public enum Material {
    RED_CONCRETE, GREEN_CONCRETE, LIGHT_BLUE_CONCRETE, DEBUG_STICK, DARK_OAK_DOOR, CLOCK, WATER, LAVA, GRASS_BLOCK
}
