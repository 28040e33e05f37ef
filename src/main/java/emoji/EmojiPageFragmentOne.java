/*
 * Builds the tab that lists GifData.items, wrapped in a GifAdapter, as a two-column grid inside
 * the shared fragment_emoji_items layout. The found RecyclerView is stored in a public field
 * before the layout manager and adapter are set on it. requireContext supplies both, so creating
 * the view needs an attached fragment.
 */
package emoji;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraftteam.edgelightcolors.R;

import data.GifData;

import app.theme.picker.GifAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentOne extends Fragment {
    public RecyclerView recyclerView;

    /**
     * Silences the lint warning that the id may be missing from the inflated layout; at runtime
     * the not-null check below still throws in that case.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
        View recyclerView = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) recyclerView;
        requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        rv.setLayoutManager(gridLayoutManager);
        GifAdapter adapter = new GifAdapter(requireContext(), GifData.items);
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
