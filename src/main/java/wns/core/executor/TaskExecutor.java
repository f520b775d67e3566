package wns.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background pool for the network and sync code: tasks run off the calling thread.
 */
public final class TaskExecutor implements Executor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static Executor getExecutor() {
        return INSTANCE.pool;
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
