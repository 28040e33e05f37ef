/*
 * Handles the remove button of a theme dialog. It asks the adapter's itemClick handler to delete
 * the theme by name, redraws the whole list, and then closes the dialog.
 */
package app.theme.picker;

import android.app.AlertDialog;
import android.view.View;

import model.MyTheme;

public final class RemoveThemeClickListener implements View.OnClickListener {
    public final ThemeListAdapter owner;
    public final MyTheme theme;
    public final AlertDialog dialog;

    public RemoveThemeClickListener(ThemeListAdapter themeListAdapter, MyTheme myTheme, AlertDialog alertDialog) {
        this.owner = themeListAdapter;
        this.theme = myTheme;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.itemClick.onDeleteTheme(theme.themeName);
        // A full refresh is used because this listener does not know the deleted row's position.
        owner.notifyDataSetChanged();
        dialog.dismiss();
    }
}
