/*
 * Presents EmojiData2.items in two columns through an EmojiAdapter2, using the same
 * fragment_emoji_items layout as the other emoji pages. The RecyclerView reference goes into a
 * public field, so code holding the fragment can reach the list once onCreateView has run; before
 * that the field is null.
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

import data.EmojiData2;

import app.theme.picker.EmojiAdapter2;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageFragmentSix extends Fragment {
   public RecyclerView recyclerView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_emoji_items, container, false);
      View recyclerView = view.findViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "view.findViewById(R.id.recyclerView)");
      this.recyclerView = (RecyclerView) recyclerView;
      // Throws IllegalStateException when the fragment has no context; the result is not kept, and
      // the calls below fetch it again.
      requireContext();
      GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
      RecyclerView rv = this.recyclerView;
      if (rv == null) {
         // Kotlin's helper always throws UninitializedPropertyAccessException naming recyclerView,
         // so the throw null is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }
      rv.setLayoutManager(gridLayoutManager);
      EmojiAdapter2 adapter = new EmojiAdapter2(requireContext(), EmojiData2.items);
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
