// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit.scheduler;

public class BukkitTask {
    private final Runnable runnable;
    private final long period;
    private long next;
    private boolean cancelled;

    public BukkitTask(Runnable runnable, long first, long period) {
        this.runnable = runnable;
        this.next = first;
        this.period = period;
    }

    /** Runs the task if it is due at this tick. */
    public void tick(long now) {
        if (!cancelled && now >= next) {
            next = now + period;
            runnable.run();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
