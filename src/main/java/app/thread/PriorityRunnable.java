/*
 * Wraps a task so it runs at background priority on whichever thread executes it.
 */
package app.thread;

import android.os.Process;

public final class PriorityRunnable
implements Runnable {

	public final Runnable runnable;

	public PriorityRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		// Lowers the current thread's priority first, and it stays lowered after the wrapped task
		// returns.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		runnable.run();
	}
}
