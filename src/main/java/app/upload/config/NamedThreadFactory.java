/*
 * Creates non-daemon threads at normal priority for an executor, naming each with a per-factory
 * pool number and a per-factory thread number. The static counter numbers factories as they are
 * built; the instance counter numbers threads in creation order.
 */
package app.upload.config;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory in the process, so the first one constructed gets 1, the next 2.
     */
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    public final String namePrefix;
    public final AtomicInteger threadCounter;
    public final ThreadGroup threadGroup;

    public NamedThreadFactory(String str) {
        this.threadCounter = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            this.threadGroup = securityManager.getThreadGroup();
        } else {
            Thread currentThread = Thread.currentThread();
            this.threadGroup = currentThread.getThreadGroup();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("_");
        sb.append(poolCounter.getAndIncrement());
        sb.append("_thread_");
        this.namePrefix = sb.toString();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // With argument "upload" on the first factory, the first thread's base name is
        // "upload_1_thread_1", which then goes through ThreadNames.format.
        Thread thread = new Thread(this.threadGroup, runnable, ThreadNames.format(this.namePrefix + this.threadCounter.getAndIncrement()), 0L);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        try {
            // 5 equals Thread.NORM_PRIORITY.
            thread.setPriority(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return thread;
    }
}
