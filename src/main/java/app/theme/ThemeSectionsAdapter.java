package app.theme;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.e0;
import androidx.fragment.app.o_2;

/**
 * Two fixed sections: position 0 is the save tab and 1 the theme list. Any other position throws.
 */
public final class ThemeSectionsAdapter
extends e0 {
    public final Context context;

    @Override
    public o_2 k(int position) {
        o_2 fragment;
        if (position != 0) {
            if (position != 1) {
                throw new IllegalArgumentException(c0_2.b("Invalid position: ", position));
            }
            int defaultRow = ThemeListFragment.DEFAULT_ROW;
            fragment = new ThemeListFragment();
            Bundle bundle = new Bundle();
            // section_number is one-based, so position 1 stores 2.
            bundle.putInt("section_number", position + 1);
            fragment.Q(bundle);
        } else {
            Context savedContext = ThemeSaveTabFragment.appContext;
            fragment = new ThemeSaveTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("section_number", position + 1);
            fragment.Q(bundle);
        }
        return fragment;
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        // Titles are looked up by position, so TabTitles needs one entry for each of the two
        // pages.
        return this.context.getResources().getString(TabTitles.tabTitles[position].intValue());
    }

    public ThemeSectionsAdapter(Context context, a0_2 fragmentManager) {
        super(fragmentManager, 0);
        p9.e_2.e(context, "context");
        this.context = context;
    }
}
