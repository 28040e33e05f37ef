/*
 * Inflates activity_main without a parent and looks up each id once, keeping the views in final
 * fields. The caller must set root as the content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.devcraftteam.edgelightcolors.R;

/** The views of the home screen's layout, activity_main, one field per id. */
public final class ActivityMainBinding {
    public final View root;
    public final CompoundButton overlaySwitch;
    public final CompoundButton wallpaperSwitch;
    public final FrameLayout adContainer;
    public final View createThemeButton;
    public final View myThemesButton;
    public final View neonButton;
    public final View settingsButton;

    private ActivityMainBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that the inflated layout lacks, so a field can be
        // null.
        overlaySwitch = root.findViewById(R.id.overlaySwitch);
        wallpaperSwitch = root.findViewById(R.id.wallpaperSwitch);
        adContainer = root.findViewById(R.id.adContainer);
        createThemeButton = root.findViewById(R.id.createThemeButton);
        myThemesButton = root.findViewById(R.id.myThemesButton);
        neonButton = root.findViewById(R.id.neonButton);
        settingsButton = root.findViewById(R.id.settingsButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached, and its own
        // layout params are not resolved against any container.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
