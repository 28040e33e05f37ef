/*
 * Fills one tab with a two-column grid of entries from the static GifData2.items list, shown
 * through GifAdapter2. onCreateView inflates the shared fragment_emoji_items layout and keeps its
 * RecyclerView in the public field. It then sets the layout manager and the adapter, both built
 * from the fragment's context, so the view can only be created while the fragment is attached.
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

import data.GifData2;

import app.theme.picker.GifAdapter2;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentFive extends Fragment {
   public RecyclerView recyclerView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
      View recyclerView = view.findViewById(R.id.recyclerView);
      // If the layout lacks an R.id.recyclerView child, this throws a NullPointerException
      // carrying the quoted lookup text before the cast runs.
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
      GifAdapter2 adapter = new GifAdapter2(requireContext(), GifData2.items);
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
