/*
 * Confirms the theme-name dialog. It copies the typed text into the activity's themeName. If that
 * text is empty, it shows a short toast and leaves the dialog open. Otherwise it makes yesButton
 * clickable, dismisses the dialog and calls saveTheme, which therefore runs with the new name
 * already in place.
 */
package app.animation;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;

import kotlin.jvm.internal.Intrinsics;

/** Validates the theme name and saves. */
public final class SaveThemeClickListener implements View.OnClickListener {
    /**
     * The host activity that holds the name input, the dialog, the yes button and saveTheme.
     */
    public final CreateThemeActivity activity;

    public SaveThemeClickListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CreateThemeActivity createThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(createThemeActivity, "this$0");
        EditText editText = createThemeActivity.themeNameInput;
        // Throws NullPointerException if the input field was not set before the click.
        Intrinsics.checkNotNull(editText);
        // The assignment happens inside the comparison, so themeName is overwritten even when it
        // is empty. Only the exact empty string is rejected; a name made of spaces passes.
        if (Intrinsics.areEqual(createThemeActivity.themeName = editText.getText().toString(), "")) {
            // A duration of 0 is Toast.LENGTH_SHORT. The dialog stays open so the user can type a
            // name.
            Toast.makeText(createThemeActivity, "Enter theme name!", 0).show();
        } else {
            View view2 = createThemeActivity.yesButton;
            Intrinsics.checkNotNull(view2);
            view2.setClickable(true);
            Dialog dialog = createThemeActivity.dialogTheme;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogTheme");
                throw null;
            }
            dialog.dismiss();
            // Called last, after the dialog has closed and themeName holds the entered text.
            createThemeActivity.saveTheme();
        }
    }
}
