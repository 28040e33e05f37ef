/*
 * Opens the theme editor's update dialog on click; dialogUpdate must be built before this listener
 * can fire, since calling show() on null throws NullPointerException.
 */
package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

/**
 * "Update" button listener — opens [CreateThemeActivity.dialogUpdate].
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public UpdateDialogClickListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialogUpdate.show();
    }
}
