/*
 * Shows HeroData.items in a two-column grid through a HeroAdapter, one of several near-identical
 * tab fragments that share the fragment_emoji_items layout. The RecyclerView found in that layout
 * is kept in a public field and given its GridLayoutManager first, then its adapter.
 */
package emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraftteam.edgelightcolors.R;

import data.HeroData;

import app.theme.picker.HeroAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentFour extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
        View recyclerView = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) recyclerView;
        requireContext();
        // Span count 2 puts two items in each row, so seven items fill four rows, with the last
        // row half empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        rv.setLayoutManager(gridLayoutManager);
        HeroAdapter adapter = new HeroAdapter(requireContext(), HeroData.items);
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            recycler.setAdapter(adapter);
            return view;
        }
    }
}
