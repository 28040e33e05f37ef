/*
 * Reads and writes single values in the private "MAINPREFS" shared preferences file, mode 0 being
 * private. Writes use apply(), which commits asynchronously without reporting failure. Each getter
 * chooses its own default for a missing key, so callers must know which one they used. putString
 * goes through a helper in another package rather than editing the file here.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;


public final class PrefsHelper {
    public static void putString(Context context,String key,String value) {
        app.theme.picker.PrefsHelper.savePref(context,"context","MAINPREFS",0,key,value);
    }


    /**
     * A default of -1 lets callers tell an unset key from a stored zero, which getInt cannot do.
     */
    public static int getIntOrMinusOne(Context context, String str) {
        return context.getSharedPreferences("MAINPREFS", 0).getInt(str, -1);
    }

    public static void putBoolean(Context context, String str, boolean z) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putBoolean(str, z);
        editor.apply();
    }

    /**
     * The value comes first here, unlike putBoolean and putString, where the key precedes it.
     */
    public static void putInt(int i, Context context, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putInt(str, i);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getInt(Context context, String str) {
        return context.getSharedPreferences("MAINPREFS", 0).getInt(str, 0);
    }

    public static String getString(Context context, String str) {
        // Gives null for a missing key, so callers must check before use.
        return context.getSharedPreferences("MAINPREFS", 0).getString(str, null);
    }

    public static boolean getBoolean(Context context, String str) {
        // Gives false for a missing key, the same as a stored false.
        return context.getSharedPreferences("MAINPREFS", 0).getBoolean(str, false);
    }

    public static void remove(Context context, String str) {
        context.getSharedPreferences("MAINPREFS", 0).edit().remove(str).apply();
    }
}
