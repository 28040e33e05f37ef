/*
 * Handles the continue button of the update dialog. It dismisses the dialog and then either runs
 * the update, when the activity's pending action is "update", or opens the theme dialog. Both
 * dialogs must already be assigned, or the matching uninitialized-property exception is thrown.
 */
package app.animation;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogContinueListener implements android.view.View.OnClickListener {

    public final CreateThemeActivity activity;

    public UpdateDialogContinueListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CreateThemeActivity activity = this.activity;
        int defaultIndex = CreateThemeActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        android.app.Dialog dialog = activity.dialogUpdate;
        if (dialog != null) {
            dialog.dismiss();
            // areEqual accepts null, so a null pending action takes the theme dialog branch
            // instead of throwing.
            if (Intrinsics.areEqual(activity.pendingAction, "update")) {
                activity.runUpdate();
                return;
            }
            android.app.Dialog dialog2 = activity.dialogTheme;
            if (dialog2 != null) {
                // Reached only after the update dialog has been dismissed, so the two dialogs are
                // never shown together by this handler.
                dialog2.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogTheme");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUpdate");
            throw null;
        }
    }
}
