/*
 * Runs a task once after a fixed delay on a daemon timer thread, and ignores schedule calls while
 * a run is pending, so a burst of requests collapses into one run.
 */
package view.scan.util;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedTask {
    public Runnable task;
    public Long delay;
    public Timer timer;
    public volatile boolean scheduled;

    public DelayedTask(final Runnable task, long delay) {
        this.task = task;
        this.delay = delay;
        // The true argument makes the timer thread a daemon, so it does not keep the process
        // alive.
        this.timer = new Timer(true);
    }

    public void schedule() {
        if (!scheduled) {
            scheduled = true;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                    // Cleared only after the task returns, so a schedule call made during the run
                    // is dropped, not queued.
                    scheduled = false;
                }
            }, delay);
        }
    }

    public static DelayedTask create(final Runnable task, long delay) {
        return new DelayedTask(task, delay);
    }
}
