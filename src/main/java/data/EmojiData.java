/*
 * Builds a shared list once, when the class is initialised, holding six cells that each show
 * thumb_emoji; the private constructor prevents instances.
 */
package data;

import com.devcraftteam.edgelightcolors.R;

import java.util.ArrayList;
import java.util.List;

import model.EmojiItem;

/** The cells of one template page. */
public final class EmojiData {
    public static final List<EmojiItem> items = new ArrayList<>();

    static {
        for (int i = 0; i < 6; i++) items.add(new EmojiItem(R.drawable.thumb_emoji));
    }

    private EmojiData() {
    }
}
