/*
 * Keeps one lazily created shared instance that holds two background executors and a main-thread
 * Handler, so callers can run work off the main thread and post results back to it. Both pools are
 * static fields set in the constructor, so they stay null until getInstance or a constructor call
 * runs. Each construction replaces both pools.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ExecutorService primaryPool;
    public static ExecutorService secondaryPool;

    /**
     * Read in the double-checked block of getInstance; volatile makes another thread see the
     * instance only after its constructor has set up both pools.
     */
    public static volatile ThreadPoolManager instance;

    public ThreadPoolManager() {
        primaryPool = createExecutor();
        secondaryPool = createExecutor();
    }


    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }


    public final ThreadPoolExecutor createExecutor() {
        // Three core threads are kept alive. Because the queue is unbounded, tasks that arrive
        // while all three are busy wait in the queue instead of starting threads four and five.
        return new ThreadPoolExecutor(3, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(r);
            }
        });
    }


    public void executeOnPrimary(Runnable r) {
        primaryPool.execute(r);
    }


    public void executeOnSecondary(Runnable r) {
        secondaryPool.execute(r);
    }


    public void postToMain(Runnable r) {
        mainHandler.post(r);
    }
}
