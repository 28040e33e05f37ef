/*
 * String resource IDs of the two section tabs, indexed by page position.
 */
package app.theme;

import com.devcraftteam.edgelightcolors.R;

public final class TabTitles {
    public static final Integer[] tabTitles = new Integer[]{R.string.tab_text_1, R.string.tab_text_2};
}
