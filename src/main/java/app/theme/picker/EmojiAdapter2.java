/*
 * Adapter that shows one image per EmojiItem in recycler_item rows. Each holder gets its click
 * listener once, when it is created. bind only swaps the drawable and the item reference, so a tap
 * acts on whatever item the row currently shows. The list is stored by reference, not copied, so
 * outside changes appear after a notify call.
 */
package app.theme.picker;

import android.content.Context;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraftteam.edgelightcolors.R;

import java.util.List;

import model.EmojiItem;

public final class EmojiAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<EmojiItem> emojis;


    public EmojiAdapter2(Context context, List<EmojiItem> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false);
        // The listener is attached in the holder constructor rather than in each bind, so a
        // recycled view keeps a single listener.
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EmojiViewHolder.
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        EmojiItem emoji = emojis.get(position);
        viewHolder.bind(emoji);
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public EmojiItem item;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setOnClickListener(new EmojiClickListener2(EmojiAdapter2.this,this));
        }

        public void bind(EmojiItem emoji) {
            // The item is stored before the image is set, so a click still sees the new item even
            // if loading the drawable fails.
            item = emoji;
            // An InflateException from loading the resource is only logged, and the view keeps its
            // previous image.
            try {
                this.imageView.setImageResource(emoji.imageRes);
            } catch (InflateException exception) {
                Log.i("TAG", "bindView: ");

            }
        }
    }
}
