/*
 * Handles the apply button of a theme dialog. It reports the chosen row index to the adapter's
 * callback, stores the theme's name under THEME in the MAINPREFS preferences, and then closes the
 * dialog.
 */
package app.theme.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import model.MyTheme;

public final class ApplyThemeClickListener implements View.OnClickListener {
    public final ThemeListAdapter owner;
    public final int index;
    public final MyTheme theme;
    public final AlertDialog dialog;

    public ApplyThemeClickListener(ThemeListAdapter themeListAdapter, int i, MyTheme myTheme, AlertDialog alertDialog) {
        this.owner = themeListAdapter;
        this.index = i;
        this.theme = myTheme;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.callback.onThemeSelected(index);
        Context context = owner.context;
        // Mode 0 opens the preferences privately. apply updates the in-memory values at once and
        // writes to disk in the background, so the dialog can close without waiting.
        SharedPreferences.Editor editor = context.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putString("THEME", theme.themeName);
        editor.apply();
        dialog.dismiss();
    }
}
