/*
 * Closes the theme-name dialog when its view is clicked. The dialog is looked up on the activity
 * at click time, not captured when the listener is built.
 */
package app.animation;

import android.app.Dialog;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import kotlin.jvm.internal.Intrinsics;

/** Dismisses the theme name dialog. */
public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The activity that owns dialogTheme.
     */
    public final CreateThemeActivity activity;

    public DismissDialogClickListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CreateThemeActivity createThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity, "this$0");
        Dialog dialog = createThemeActivity.dialogTheme;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            // If dialogTheme was never assigned, the click throws
            // UninitializedPropertyAccessException instead of doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("dialogTheme");
            throw null;
        }
    }
}
