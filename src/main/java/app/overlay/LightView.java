package app.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that, once it has been laid out for the first time, shows the checkerboard behind
 * whatever it draws.
 */
public class LightView extends View {
    public LightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(this));
    }

    public void onLaidOut() {
        setBackground(new CheckerboardDrawable());
    }
}
