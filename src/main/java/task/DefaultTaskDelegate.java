package task;

import android.annotation.SuppressLint;

import androidx.arch.core.executor.DefaultTaskExecutor;

/**
 * The delegate TaskRunner starts with: the architecture components' default executor, whose
 * background pool runs execute.
 */
@SuppressLint("RestrictedApi")
public class DefaultTaskDelegate extends DefaultTaskExecutor {
    public void execute(Runnable runnable) {
        executeOnDiskIO(runnable);
    }
}
