/*
 * Builds a shared list at class load holding six identical cells that show thumb_hero; the class
 * cannot be instantiated.
 */
package data;

import com.devcraftteam.edgelightcolors.R;

import java.util.ArrayList;
import java.util.List;

import model.HeroItem;

/** The cells of one template page. */
public final class HeroData {
    public static final List<HeroItem> items = new ArrayList<>();

    static {
        for (int i = 0; i < 6; i++) items.add(new HeroItem(R.drawable.thumb_hero));
    }

    private HeroData() {
    }
}
