/*
 * Feeds GifItem entries into a RecyclerView as image tiles. Each tile uses the recycler_item
 * layout, and binding puts the item on the holder and sets the image from imageRes. A
 * GifClickListener, attached in the holder's constructor, handles taps using that item and the
 * row's layout position.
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

import model.GifItem;

public final class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
    public final Context context;
    /**
     * Held by reference. getItemCount and every bind read it directly, so its size sets the row
     * count.
     */
    public final List<GifItem> gifs;

    public GifAdapter(Context context, List<GifItem> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @Override
    public final GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false);
        return new GifViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(GifViewHolder holder, int i) {
        GifItem defaultline = gifs.get(i);
        // Until this assignment the holder's item is null, and GifClickListener ignores taps on
        // it.
        holder.item = defaultline;
        GifItem gif = gifs.get(i);
        try {
            ImageView imageView = holder.imageView;
            imageView.setImageResource(gif.imageRes);
        }catch (InflateException e){
            Log.i("TAG", "bindView: ");

        }

    }

    @Override
    public final int getItemCount() {
        return gifs.size();
    }

    public final class GifViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public GifItem item;

        public GifViewHolder(View view) {
            super(view);
            View imageViewFound = view.findViewById(R.id.image);
            imageView = (ImageView) imageViewFound;
            // Attached once when the holder is made. Recycling reuses it, and the listener reads
            // the position fresh at each tap.
            imageView.setOnClickListener(new GifClickListener(this, GifAdapter.this));
        }
    }
}
