/*
 * On a tap on a theme row, opens a dialog with edit, remove, cancel and apply buttons for that
 * theme. Each button gets its own listener that holds the dialog so it can close it after acting.
 * Apply also receives the row index, remove and edit receive the adapter and theme, and cancel
 * receives only the dialog.
 */
package app.theme.picker;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.devcraftteam.edgelightcolors.R;

import model.MyTheme;

public final class ThemeEditClickListener implements View.OnClickListener {
    public final ThemeListAdapter owner;
    public final int index;
    public final MyTheme theme;

    public ThemeEditClickListener(ThemeListAdapter themeListAdapter, int i, MyTheme myTheme) {
        this.owner = themeListAdapter;
        this.index = i;
        this.theme = myTheme;
    }

    @Override
    public final void onClick(View view) {
        // The view is inflated with a null parent because the dialog builder attaches it through
        // setView.
        View dialogView = LayoutInflater.from(owner.context).inflate(R.layout.dialog_applay_edit_custom, null);
        TextView editButton = dialogView.findViewById(R.id.textEdit);
        TextView removeButton = dialogView.findViewById(R.id.remove);
        TextView cancelButton = dialogView.findViewById(R.id.textCancel);
        TextView applyButton = dialogView.findViewById(R.id.textApply);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setView(dialogView);
        // The dialog is created before any listener, so each listener can be given the exact
        // instance it must dismiss.
        AlertDialog dialog = builder.create();
        applyButton.setOnClickListener(new ApplyThemeClickListener(owner, index, theme, dialog));
        // Action 0 makes DialogActionClickListener treat its target as an AlertDialog and only
        // dismiss it.
        cancelButton.setOnClickListener(new DialogActionClickListener(0, dialog));
        removeButton.setOnClickListener(new RemoveThemeClickListener(owner, theme, dialog));
        editButton.setOnClickListener(new ThemeUpdateClickListener(owner, theme, dialog));
        dialog.show();
    }
}
