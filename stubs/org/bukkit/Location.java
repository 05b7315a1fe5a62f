// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    /** The block position, "x y z". */
    @Override
    public String toString() {
        return (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z);
    }
}
