/*
 * One click handler serves two unrelated buttons. The action number chosen at construction decides
 * how the untyped target is cast and used when a click arrives.
 */
package app.theme.picker;

import android.app.AlertDialog;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target's real type must match the action: an AlertDialog for 0, a CreateThemeActivity
     * otherwise. A mismatch throws ClassCastException on click.
     */
    public DialogActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 dismisses a dialog; any other action targets a CreateThemeActivity
        switch (this.action) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            default:
                CreateThemeActivity createThemeActivity = (CreateThemeActivity) this.target;
                int i = CreateThemeActivity.defaultIndex;
                // Set before showColorPicker runs so the field already names color1 when the
                // picker opens.
                createThemeActivity.wichColor = "color1";
                createThemeActivity.showColorPicker();
                return;
        }
    }
}
