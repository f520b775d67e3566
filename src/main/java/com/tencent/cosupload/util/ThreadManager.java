/*
 * Provides a lazily created shared instance that routes work to two background thread pools or to
 * the main thread. The pools and the main-thread Handler live in static fields that the
 * constructor assigns, so each construction replaces them. executeTask and executeNetworkTask each
 * hand a Runnable to their own pool, while runOnMainThread posts it to the main Looper's queue.
 */
package com.tencent.cosupload.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    public static volatile ThreadManager instance = null;

    public ThreadManager() {
        networkThreadPool = getDefaultExecutor();
        threadPool = getDefaultExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final int KEEP_ALIVE_TIME = 30;
    // The maximum number of threads to allow in the pool.
    public static final int MAX_POOL_SIZE = 5;

    // the number of threads to keep in the pool, even
    // if they are idle.
    public static final int CORE_POOL_SIZE = 0;

    public static ExecutorService networkThreadPool;
    public static ExecutorService threadPool;
    public static Handler mainHandler;

    /**
     * Uses zero core threads and an unbounded queue, so tasks are queued rather than refused for
     * lack of room, and idle workers end after 30 seconds.
     */
    private ThreadPoolExecutor getDefaultExecutor() {
        return new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r);
                    }
                });
    }

    public static ThreadManager getInstance() {
        // Both null checks run under the class lock, so this method creates only one instance.
        synchronized (ThreadManager.class) {
            if (instance == null) {
                synchronized (ThreadManager.class) {
                    if (instance == null) {
                        instance = new ThreadManager();
                    }
                }
            }
            return instance;
        }
    }

    public void executeTask(Runnable task) {
        threadPool.execute(task);
    }

    public void executeNetworkTask(Runnable task) {
        networkThreadPool.execute(task);
    }

    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

}
