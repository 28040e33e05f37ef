/*
 * Inflates activity_splash and keeps its root and the edge-light view found by id; inflate is the
 * only way to create one.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight;
import com.devcraftteam.edgelightcolors.R;

/** The views of the splash layout, activity_splash. */
public final class ActivitySplashBinding {
    public final FrameLayout root;
    public final ViewEdgeLight elvColorLight;

    private ActivitySplashBinding(FrameLayout root) {
        this.root = root;
        elvColorLight = root.findViewById(R.id.elvColorLight);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so its root's XML layout params are not
        // applied, and the root must be a FrameLayout or the cast throws.
        return new ActivitySplashBinding((FrameLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
