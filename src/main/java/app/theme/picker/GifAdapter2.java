/*
 * Adapter that lists GifItem entries as images in recycler_item rows. Taps are routed to
 * DefaultClickListener. Holders get their listener when they are created, and each bind replaces
 * the holder's item and drawable, so a click acts on the item currently shown. The list is kept by
 * reference and its size drives getItemCount.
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

import model.GifItem;

public final class GifAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<GifItem> gifs;


    public GifAdapter2(Context context, List<GifItem> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false);
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GifViewHolder.
        GifViewHolder viewHolder = (GifViewHolder) holder;
        GifItem hot = gifs.get(position);
        viewHolder.bind(hot);
    }


    @Override
    public int getItemCount() {
        return gifs.size();
    }

    public final class GifViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public GifItem item;

        public GifViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            // DefaultClickListener takes the holder first and then the adapter, the reverse of the
            // argument order EmojiClickListener2 uses.
            imageView.setOnClickListener(new DefaultClickListener(this, GifAdapter2.this));
        }

        public void bind(GifItem hot) {
            // The item is assigned before the drawable loads, so the listener sees the new item
            // even if loading fails.
            item = hot;
            try {
                // imageRes is a drawable resource id. An InflateException while loading it is only
                // logged, leaving the old image in place.
                this.imageView.setImageResource(hot.imageRes);
            } catch (InflateException e) {
                Log.i("TAG", "bindView: ");

            }
        }
    }
}
