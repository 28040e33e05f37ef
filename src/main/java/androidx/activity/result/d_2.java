package androidx.activity.result;

/**
 * Base of a task executor: runs tasks in the background, posts them to the main thread and tells
 * whether the caller is on it.
 */
public abstract class d_2 {
    public abstract void executeTask(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
