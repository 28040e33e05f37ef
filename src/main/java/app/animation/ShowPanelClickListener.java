/*
 * Switches the theme creation screen from its menu to the editing panel when clicked. The menu
 * layout and header are set to View.GONE (8) and the panel layout to View.VISIBLE (0).
 */
package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final CreateThemeActivity activity;

    public ShowPanelClickListener(CreateThemeActivity createThemeActivity) {
        this.activity = createThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateThemeActivity createThemeActivity = this.activity;
        int i = CreateThemeActivity.defaultIndex;
        Intrinsics.checkParameterIsNotNull(createThemeActivity, "this$0");
        ActivityMainBinding binding = createThemeActivity.binding;
        // Shared property name for all three null checks. A null binding at any step throws
        // UninitializedPropertyAccessException, and any view already hidden stays hidden.
        String str = "binding";
        if (binding != null) {
            // The binding is read again before each view change, so each of the three checks can
            // fail on its own.
            binding.menuLayout.setVisibility(8);
            ActivityMainBinding binding2 = createThemeActivity.binding;
            if (binding2 != null) {
                binding2.menuHeader.setVisibility(8);
                ActivityMainBinding binding3 = createThemeActivity.binding;
                if (binding3 != null) {
                    binding3.panelLayout.setVisibility(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }
}
