/*
 * Displays EmojiItem entries as image tiles in a RecyclerView. Every row inflates the
 * recycler_item layout. Binding stores the item on the holder and shows its imageRes, and each
 * holder passes taps on the image to an EmojiClickListener.
 */
package app.theme.picker;

import android.content.Context;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.devcraftteam.edgelightcolors.R;

import java.util.List;

import model.EmojiItem;

public final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    public final Context context;
    /**
     * The caller's list is kept by reference and read on every bind, so later edits need a notify
     * call to appear.
     */
    public final List<EmojiItem> emojis;

    public EmojiAdapter(Context context, List<EmojiItem> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public final EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_item, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(EmojiViewHolder holder, int i) {
        EmojiItem emoji = this.emojis.get(i);
        // EmojiClickListener ignores taps while this field is null, so setting it here is what
        // enables clicks on the row.
        holder.item = emoji;
        EmojiItem emoji2 = this.emojis.get(i);
        try {
            ImageView imageView = holder.imageView;
            imageView.setImageResource(emoji2.imageRes);
        } catch (InflateException e) {
            Log.i("TAG", "bindView: ");
        }
    }

    @Override
    public final int getItemCount() {
        return emojis.size();
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public EmojiItem item;

        public EmojiViewHolder(View view) {
            super(view);
            View imageViewFound = view.findViewById(R.id.image);
            this.imageView = (ImageView) imageViewFound;
            // The listener is created once per holder, not per bind. It reads the row position at
            // tap time, so a recycled holder still acts for its current row.
            this.imageView.setOnClickListener(new EmojiClickListener(this, EmojiAdapter.this));
        }
    }
}
