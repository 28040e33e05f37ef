package crashlog;

import android.util.Log;

/** Stand-in: the crash reporter's logger, writing to the Android log under its tag. */
public final class ReportLogger {
    public static final ReportLogger DEFAULT = new ReportLogger("CrashReports");

    private final String tag;

    public ReportLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
