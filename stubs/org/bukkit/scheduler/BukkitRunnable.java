// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /** Runs this first after delay ticks, then every period ticks, until cancelled. */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        return plugin.getServer().schedule(this, delay, period);
    }
}
