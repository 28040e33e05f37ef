package app.overlay;

import android.view.ViewTreeObserver;

/**
 * Global layout listener that unregisters itself after the first layout pass
 * and then notifies the owning view.
 */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LightView owner;

    public OneShotLayoutListener(LightView owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before notifying, so later layout passes, including any triggered by onLaidOut,
        // never call back again.
        owner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.onLaidOut();
    }
}
