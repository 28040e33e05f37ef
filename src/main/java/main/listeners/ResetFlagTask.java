/*
 * Runnable that only clears the activity's navigating flag, so that navigation can be triggered
 * again once it has run.
 */
package main.listeners;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagTask implements Runnable {
    public final MainActivity activity;
    public ResetFlagTask(MainActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int i = MainActivity.REQUEST_CODE;
        // Throws if the activity reference is null, before the flag is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.navigating = false;
    }
}
