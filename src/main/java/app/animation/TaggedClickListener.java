/*
 * Click handler chosen by kind. Kind 0 selects the "emoji" category on the theme creation activity
 * for the clicked view. Any other kind empties the text field of a ClearTextIconDelegate and
 * refreshes its icon.
 */
package app.animation;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import kotlin.jvm.internal.Intrinsics;
import textinput.ClearTextIconDelegate;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A CreateThemeActivity for kind 0 and a ClearTextIconDelegate otherwise; a mismatch throws
     * ClassCastException in onClick.
     */
    public final Object target;

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CreateThemeActivity createThemeActivity;
        switch (kind) {
            case 0:
                createThemeActivity = (CreateThemeActivity) this.target;
                int i = CreateThemeActivity.defaultIndex;
                Intrinsics.checkParameterIsNotNull(createThemeActivity, "this$0");
                Intrinsics.checkExpressionValueIsNotNull(view, "it");
                createThemeActivity.selectCategory("emoji", "emoji", view);
                break;
            default:
                ClearTextIconDelegate holder = (ClearTextIconDelegate) this.target;
                EditText editText = holder.editText;
                // With no EditText attached, the click is ignored and the icon is not refreshed. A
                // null Editable only skips the clear; the icon is still refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.refreshIconState();
                }
        }
    }
}
