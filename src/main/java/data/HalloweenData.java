/*
 * Fills a static list at class initialisation with six cells, each showing thumb_halloween; the
 * private constructor means only the static list is used.
 */
package data;

import com.devcraftteam.edgelightcolors.R;

import java.util.ArrayList;
import java.util.List;

import model.HalloweenItem;

/** The cells of one template page. */
public final class HalloweenData {
    public static final List<HalloweenItem> items = new ArrayList<>();

    static {
        for (int i = 0; i < 6; i++) items.add(new HalloweenItem(R.drawable.thumb_halloween));
    }

    private HalloweenData() {
    }
}
