/*
 * Process-wide singleton that passes disk-I/O work, main-thread checks and main-thread posts to a
 * DefaultTaskDelegate. Its ioExecutor lets callers hand Runnables to the disk-I/O path through the
 * plain Executor interface.
 */
package task;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public final class TaskRunner extends TaskExecutor {

    public static volatile TaskRunner instance;

    /**
     * The executor looks up the singleton on each call rather than holding a runner, creating it
     * on first use.
     */
    public static final Executor ioExecutor = runnable -> getInstance().executeOnDiskIO(runnable);

    public DefaultTaskDelegate delegate;

    public TaskRunner() {
        this.delegate = new DefaultTaskDelegate();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating a runner.
     */
    public static TaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }

    public final void executeOnDiskIO(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    public final void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }
}
