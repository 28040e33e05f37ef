/*
 * Holds the templates tab's views in final fields. It neither inflates nor looks anything up, so
 * the caller of the constructor must pass views that already come from fragment_theme_save_tab, in
 * the parameter order.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/** The views of the templates tab's layout, fragment_theme_save_tab. */
public final class ThemeSaveTabBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton create;
    public final TabLayout tabs;
    public final ConstraintLayout top;
    public final ViewPager viewPager;

    public ThemeSaveTabBinding(ConstraintLayout root, FloatingActionButton create, TabLayout tabs, ConstraintLayout top, ViewPager viewPager) {
        this.root = root;
        this.create = create;
        this.tabs = tabs;
        this.top = top;
        this.viewPager = viewPager;
    }
}
