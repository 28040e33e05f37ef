/*
 * Builds once, at class load, a static list of six cells that all show thumb_hot; the private
 * constructor prevents instances.
 */
package data;

import com.devcraftteam.edgelightcolors.R;

import java.util.ArrayList;
import java.util.List;

import model.GifItem;

/** The cells of one template page. */
public final class GifData2 {
    public static final List<GifItem> items = new ArrayList<>();

    static {
        for (int i = 0; i < 6; i++) items.add(new GifItem(R.drawable.thumb_hot));
    }

    private GifData2() {
    }
}
