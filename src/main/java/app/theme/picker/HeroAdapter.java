/*
 * Binds HeroItem entries to image tiles in a RecyclerView. Rows inflate recycler_item, and each
 * bind records the item on the holder and sets the image from imageRes. The holder's constructor
 * gives the image a HeroClickListener, which relies on that record and the row position.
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

import model.HeroItem;

public final class HeroAdapter extends RecyclerView.Adapter<HeroAdapter.HeroViewHolder> {

    public final Context context;
    /**
     * The HeroItem list is kept by reference. Its size gives the row count, and binds read it by
     * index.
     */
    public final List<HeroItem> gifs;

    public HeroAdapter(Context context, List<HeroItem> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @Override
    public final HeroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_item, parent, false);
        return new HeroViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(HeroViewHolder holder, int i) {
        HeroItem hot = this.gifs.get(i);
        // Until it is set here, the holder's item is null, and HeroClickListener ignores taps on
        // it.
        holder.item = hot;
        HeroItem hot2 = this.gifs.get(i);
        try {
            ImageView imageView = holder.imageView;
            imageView.setImageResource(hot2.imageRes);
        }catch (InflateException e){
            Log.i("TAG", "bindView: ");

        }

    }

    @Override
    public final int getItemCount() {
        return gifs.size();
    }

    public final class HeroViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public HeroItem item;

        public HeroViewHolder(View view) {
            super(view);
            View imageViewFound = view.findViewById(R.id.image);
            this.imageView = (ImageView) imageViewFound;
            // One listener per holder, reused across recycling. It reads the position only when
            // tapped.
            this.imageView.setOnClickListener(new HeroClickListener(this, HeroAdapter.this));
        }
    }
}
