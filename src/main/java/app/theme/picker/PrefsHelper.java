/*
 * Offers a static savePref that writes one string into a named SharedPreferences file through
 * apply(), and statusName, which turns codes 1 to 3 into labels.
 */
package app.theme.picker;

import android.content.Context;
import android.content.SharedPreferences;

import callback.CallbackResult;
import callback.CallbackSource;

public final class PrefsHelper implements CallbackSource.Listener {
    public static String statusName(int code) {
        if(code == 1)   return "OK";
        if(code == 2)   return "BAD_CONFIG";
        if(code == 3)   return "AUTH_ERROR";
        // Every other code, such as 0 or 4, gets the four-character string "null", not a null
        // reference.
        return "null";
    }

    @Override
    public void onResult(CallbackResult result) {

    }

    // value is the preferences file; pref_name and pref_val are the stored entry.
    public static void savePref(Context context, String key, String value, int mode, String pref_name, String pref_val) {
        // Callers here pass mode 0, the private mode.
        SharedPreferences pref = context.getSharedPreferences(value, mode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(pref_name, pref_val);
        editor.apply();
    }
}
