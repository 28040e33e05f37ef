/*
 * Reports a tapped border-type index to the adapter's listener, then stores it as the adapter's
 * selected index and redraws the list.
 */
package app.theme.picker;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final BorderTypeAdapter owner;
    public final int i;

    public CategoryClickListener(BorderTypeAdapter owner, int i) {
        this.owner = owner;
        this.i = i;
    }

    @Override
    public final void onClick(View view) {
        BorderTypeAdapter owner = this.owner;
        int i = this.i;
        owner.listener.onThemeSelected(i);
        // The listener fires on every tap, but the full redraw happens only when the index
        // actually changes, so a repeated tap on the same entry costs nothing.
        if (owner.selectedIndex != i) {
            owner.selectedIndex = i;
            owner.notifyDataSetChanged();
        }

    }
}
