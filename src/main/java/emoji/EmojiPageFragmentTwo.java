/*
 * Lays out EmojiData.items in a two-column grid through EmojiAdapter, one of the emoji tab pages
 * built on the fragment_emoji_items layout. onCreateView does all the work: it looks up the
 * RecyclerView, stores it in the public field, configures it and returns the inflated root.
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

import data.EmojiData;

import app.theme.picker.EmojiAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentTwo extends Fragment {
   public RecyclerView recyclerView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The root is not attached here, because the fragment manager adds the returned view to
      // container.
      View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
      View recyclerView = view.findViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById(R.id.recyclerView)");
      this.recyclerView = (RecyclerView) recyclerView;
      requireContext();
      // With two spans each row holds two cells, so position 5 lands in row 2, column 1, counting
      // from 0.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
      RecyclerView rv = this.recyclerView;
      if (rv == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }
      rv.setLayoutManager(gridLayoutManager);
      EmojiAdapter adapter = new EmojiAdapter(requireContext(), EmojiData.items);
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
