/*
 * Pager adapter with two pages: page 0 is a ThemeSaveTabFragment and page 1 a ThemeListFragment.
 * Each page gets a "section_number" argument of position + 1, and its title comes from TabTitles.
 */
package app.theme;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSectionsAdapter
extends FragmentPagerAdapter {
    public final Context context;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                // Any other position, such as 2, throws, matching the two pages getCount reports.
                throw new IllegalArgumentException("Invalid position: " + position);
            }
            int defaultRow = ThemeListFragment.DEFAULT_ROW;
            fragment = new ThemeListFragment();
            Bundle bundle = new Bundle();
            // section_number is one-based, so page 1 gets 2.
            bundle.putInt("section_number", position + 1);
            fragment.setArguments(bundle);
        } else {
            Context savedContext = ThemeSaveTabFragment.appContext;
            fragment = new ThemeSaveTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("section_number", position + 1);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TabTitles, so a position above 1 throws ArrayIndexOutOfBoundsException.
        return this.context.getResources().getString(TabTitles.tabTitles[position].intValue());
    }

    public ThemeSectionsAdapter(Context context, FragmentManager fragmentManager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fragmentManager, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
