/*
 * Handles the dismiss button of the update dialog by closing it and doing nothing more, so the
 * pending action and the theme dialog are left untouched. It throws the uninitialized-property
 * exception if dialogUpdate has not been assigned.
 */
package app.animation;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogDismissListener implements android.view.View.OnClickListener {

    public final CreateThemeActivity activity;

    public UpdateDialogDismissListener(CreateThemeActivity activity) {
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
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUpdate");
            throw null;
        }
    }
}
