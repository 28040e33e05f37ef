/*
 * Implements the theme dialog callbacks for editing, and both callbacks run the same steps. Each
 * clears the adapter's updating flag, opens CreateThemeActivity in update mode with the theme in a
 * Bundle, sets checkRun to true in MAINPREFS, and dismisses the dialog.
 */
package app.theme.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import callback.ThemeDialogCallback;
import model.MyTheme;

public final class ThemeEditCallback implements ThemeDialogCallback {
    public final ThemeListAdapter owner;
    public final MyTheme theme;
    public final AlertDialog dialog;

    public ThemeEditCallback(ThemeListAdapter themeListAdapter, MyTheme myTheme, AlertDialog alertDialog) {
        this.owner = themeListAdapter;
        this.theme = myTheme;
        this.dialog = alertDialog;
    }

    @Override
    public final void onEditTheme() {
        // The flag lives on the shared adapter, so any other listener that reads owner.updating
        // sees false from this point on.
        owner.updating = false;
        Intent intent = new Intent(owner.context, CreateThemeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        intent.putExtra("bundle", bundle);
        // Unlike the emoji launch in EmojiClickListener2, which sends no active extra, this launch
        // carries active set to update along with the existing theme.
        intent.putExtra("active", "update");
        owner.context.startActivity(intent);
        Context context = owner.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("MAINPREFS", 0).edit();
        // checkRun is saved with apply, which updates the in-memory preferences at once and writes
        // to disk in the background.
        editor.putBoolean("checkRun", true);
        editor.apply();
        dialog.dismiss();
    }

    @Override
    public final void onUpdate() {
        // This runs the same sequence as onEditTheme, so either callback leads to the same update
        // screen with the same stored flag.
        owner.updating = false;
        Intent intent = new Intent(owner.context, CreateThemeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        intent.putExtra("bundle", bundle);
        intent.putExtra("active", "update");
        owner.context.startActivity(intent);
        Context context = owner.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("MAINPREFS", 0).edit();
        editor.putBoolean("checkRun", true);
        editor.apply();
        dialog.dismiss();
    }
}
