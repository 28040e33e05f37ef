package com.google.android.gms.ads;

/** Stand-in for a failed load; code 3 is "no fill". */
public final class LoadAdError extends AdError {
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
