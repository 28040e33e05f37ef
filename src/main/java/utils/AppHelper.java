package utils;

import android.app.Activity;

/** App-wide helper bound to the activity that starts the app. */
public final class AppHelper {
    public final Activity activity;

    public AppHelper(Activity activity) {
        this.activity = activity;
    }
}
