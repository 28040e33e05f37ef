/*
 * Renders HalloweenData.items as a two-column grid through HalloweenAdapter inside the shared
 * fragment_emoji_items layout. Inflation, lookup, layout manager and adapter all happen in
 * onCreateView, in that order. The created root view is returned for the fragment manager to
 * attach.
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

import data.HalloweenData;

import app.theme.picker.HalloweenAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentThree extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
        View recyclerView = view.findViewById(R.id.recyclerView);
        // checkNotNullExpressionValue throws a NullPointerException with the quoted expression if
        // findViewById found nothing.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) recyclerView;
        requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView rv = this.recyclerView;
        // Guards the field read: if recyclerView were null, Kotlin's helper throws
        // UninitializedPropertyAccessException instead of letting a plain NullPointerException
        // come from the next call.
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        rv.setLayoutManager(gridLayoutManager);
        HalloweenAdapter adapter = new HalloweenAdapter(requireContext(), HalloweenData.items);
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
