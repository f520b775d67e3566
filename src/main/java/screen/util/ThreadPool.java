/*
 * A process-wide singleton that pairs a cached thread pool for background work with a main-looper
 * Handler for UI posts.
 */
package screen.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work and main-thread posts of the screen recorder.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    /**
     * The cached pool creates threads on demand and reuses idle ones, so execute does not queue
     * behind busy threads.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void post(Runnable runnable) {
        // Runs the task later on the main thread.
        mainHandler.post(runnable);
    }
}
