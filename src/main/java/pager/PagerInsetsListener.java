package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sends the window insets to every pager child, not just the visible page, and reports back the
 * smallest amount any child left.
 */
public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect insets;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        // A single Rect is reused on every inset pass, so nothing is allocated per dispatch.
        insets = new Rect();
    }

    // We need to make sure that any insets get dispatched to the children of the ViewPager
    // so that proper calculations can be done based on the insets.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v,
                                                  WindowInsetsCompat originalInsets) {
        final WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (insets.isConsumed()) {
            // If we're consuming all of the insets, return early to avoid
            // dispatching insets needlessly
            return insets;
        }

        // Copy our local rect
        final Rect localInsets = this.insets;
        localInsets.left = insets.getSystemWindowInsetLeft();
        localInsets.top = insets.getSystemWindowInsetTop();
        localInsets.right = insets.getSystemWindowInsetRight();
        localInsets.bottom = insets.getSystemWindowInsetBottom();

        // Iterate through the pager's children and dispatch the insets
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            // Every child gets the same full insets, not what the previous child left, because
            // each page lies over the same area.
            final WindowInsetsCompat childInsets =
                    ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);
            // Now keep track of the smallest values across all children
            localInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), localInsets.left);
            localInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), localInsets.top);
            localInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), localInsets.right);
            localInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), localInsets.bottom);
        }

        // Per-side minimum: with top 48 in, one child returning 0 and another 48, top 0 is
        // reported. With no children, the system insets come back unchanged.
        return insets.replaceSystemWindowInsets(localInsets.left, localInsets.top,
                localInsets.right, localInsets.bottom);
    }
}
