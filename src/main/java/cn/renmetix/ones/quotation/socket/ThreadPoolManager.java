package cn.renmetix.ones.quotation.socket;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The pool the quote screens send and parse on, and their periodic refreshes.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * An exception thrown by task is kept in the returned Future, not thrown or logged.
     */
    public Future<?> sumbit(Runnable task) {
        return executor.submit(task);
    }

    /** Runs task now, then every period seconds. */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, int period) {
        return scheduleAtFixedRate(task, 0, period);
    }

    /** Runs task after initialDelay seconds, then every period seconds. */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, int initialDelay, int period) {
        // A run that throws stops all later runs. A run longer than period delays the next rather
        // than overlapping it.
        return executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.SECONDS);
    }

    /**
     * Runs a minute chart's refresh now, then every period seconds: its callers only build the
     * request, and this sends it.
     */
    public ScheduledFuture<?> scheduleMinutes(Runnable task, int period) {
        return scheduleAtFixedRate(task, 0, period);
    }

    /** Cancels a task that may be running or waiting; null is allowed. */
    public void removeTask(Future<?> task) {
        if (task != null) {
            // false: a run in progress finishes uninterrupted, and no later run starts.
            task.cancel(false);
        }
    }
}
