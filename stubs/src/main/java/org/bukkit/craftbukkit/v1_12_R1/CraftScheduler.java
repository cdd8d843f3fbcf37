// Stand-in for CraftBukkit (stubs/): tasks by server tick; sync ones on the ticking thread, async ones on a pool.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

    private final Logger logger;
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final List<Future<?>> running = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Craft Scheduler Thread");
        thread.setDaemon(true);
        return thread;
    });
    private volatile long currentTick;

    public CraftScheduler(Logger logger) {
        this.logger = logger;
    }

    private Task schedule(Runnable runnable, long delay, long period, boolean async) {
        Task task = new Task(runnable, currentTick + Math.max(1, delay), period, async);
        tasks.add(task);
        return task;
    }

    /**
     * The plugin argument is ignored here, whereas CraftBukkit rejects a null plugin or one that
     * is not enabled.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0, false).id;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period, false).id;
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(task, 0, 0, true);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period, true);
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    /**
     * One server tick: runs the sync tasks that are due here and hands the due async ones to the pool.
     */
    public void mainThreadHeartbeat() {
        currentTick++;
        for (Task task : tasks) {
            if (task.nextRun > currentTick || !tasks.contains(task)) {
                continue;
            }
            // A period of 0 or less makes the task run once here, whereas CraftBukkit treats a
            // repeating task's period of 0 as one tick.
            if (task.period > 0) {
                task.nextRun = currentTick + task.period;
            } else {
                tasks.remove(task);
            }
            if (task.async) {
                running.add(pool.submit(task::run));
            } else {
                task.run();
            }
        }
    }

    /**
     * Waits until the async tasks started so far have finished.
     */
    public void awaitAsync() throws InterruptedException {
        for (Future<?> future : running) {
            try {
                future.get();
            } catch (ExecutionException e) {
                // logged by the task itself
            }
            running.remove(future);
        }
    }

    public void shutdown() {
        tasks.clear();
        pool.shutdown();
    }

    private class Task implements BukkitTask {

        final int id = ids.incrementAndGet();
        final Runnable runnable;
        final long period;
        final boolean async;
        volatile long nextRun;

        Task(Runnable runnable, long nextRun, long period, boolean async) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
            this.async = async;
        }

        void run() {
            try {
                runnable.run();
            } catch (Throwable e) {
                logger.log(Level.WARNING, "Task #" + id + " generated an exception", e);
            }
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            cancelTask(id);
        }
    }
}
