/*
 * Closes the dialog whose button was clicked. The button index is ignored, so any button dismisses
 * it.
 */
package app.animation;

import android.content.DialogInterface;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = CreateThemeActivity.defaultIndex;
        dialogInterface.dismiss();
    }
}
