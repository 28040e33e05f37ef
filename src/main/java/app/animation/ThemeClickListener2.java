package app.animation;

import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import widget.ActionHandler;

/**
 * Click listener shared by two targets.
 *
 * Dispatch convention for [onClick]:
 *   kind == 0 → CreateThemeActivity — select the "love" theme
 *   otherwise → ActionHandler       — run its action
 */
public final class ThemeClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThemeClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Kind 0 needs a CreateThemeActivity target and every other kind needs an ActionHandler; a
        // mismatched pair fails the cast with ClassCastException.
        switch (kind) {
            case 0: {
                CreateThemeActivity that = (CreateThemeActivity) target;
                that.selectCategory("love", "love", it);
                return;
            }
            default:
                ((ActionHandler) target).performAction();
                return;
        }
    }
}
