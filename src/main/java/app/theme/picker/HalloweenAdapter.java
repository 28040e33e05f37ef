/*
 * Shows HalloweenItem entries as image tiles in a RecyclerView. Each row inflates recycler_item.
 * Binding stores the item on the holder and sets the image from imageRes, and each holder hands
 * taps to a HalloweenClickListener, which needs that stored item and the row position to launch
 * theme creation.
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

import model.HalloweenItem;

public final class HalloweenAdapter extends RecyclerView.Adapter<HalloweenAdapter.HalloweenViewHolder> {

    public final Context context;
    /**
     * The HalloweenItem list is kept by reference. Its size is the row count, and each bind reads
     * one entry by index.
     */
    public final List<HalloweenItem> emojis;

    public HalloweenAdapter(Context context, List<HalloweenItem> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public final HalloweenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_item, parent, false);
        return new HalloweenViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(HalloweenViewHolder holder, int i) {
        HalloweenItem emoji = this.emojis.get(i);
        // HalloweenClickListener checks this field and drops taps while it is still null.
        holder.item = emoji;
        HalloweenItem emoji2 = this.emojis.get(i);
        try {
            ImageView imageView = holder.imageView;
            imageView.setImageResource(emoji2.imageRes);
        }catch (InflateException e){
            Log.i("TAG", "bindView: ");

        }

    }

    @Override
    public final int getItemCount() {
        return emojis.size();
    }


    public final class HalloweenViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public HalloweenItem item;

        public HalloweenViewHolder(View view) {
            super(view);
            View imageViewFound = view.findViewById(R.id.image);
            this.imageView = (ImageView) imageViewFound;
            // Wired once per holder. The position is read only when the tap happens, so a recycled
            // holder acts for its current row.
            this.imageView.setOnClickListener(new HalloweenClickListener(this, HalloweenAdapter.this));
        }
    }
}
