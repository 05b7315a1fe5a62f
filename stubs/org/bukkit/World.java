// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

import org.bukkit.block.Block;

/** A plain fixed terrain: sea where x < -1000, grass land elsewhere, its top at y 63. */
public class World {
    public Block getHighestBlockAt(int x, int z) {
        return new Block(x < -1000 ? Material.WATER : Material.GRASS_BLOCK, 63);
    }
}
