/*
 * Shows border images, each loaded by Glide from a string in items and tinted white, with a pink
 * background on the row whose position equals selectedIndex and black on all others. Taps go to a
 * CategoryClickListener built with this adapter and the row's position, and clearSelection removes
 * the highlight by rebinding every row.
 */
package app.theme.picker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewSquareImage
import com.bumptech.glide.Glide
import com.devcraftteam.edgelightcolors.R
import app.wallpaper.OnThemeItemClickListener

class BorderTypeAdapter(
    var items: ArrayList<String>,
    val context: Context,
    @JvmField var listener: OnThemeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the highlighted row; -1 matches no position, so no row is pink.
     */
    @JvmField var selectedIndex = -1

    inner class BorderTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: ViewSquareImage = view.findViewById(R.id.imgEmoji)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BorderTypeViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_bordertype, viewGroup, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BorderTypeViewHolder
        Glide.with(context).load(items[position]).into(vh.image)
        vh.image.setColorFilter(Color.WHITE)
        if (selectedIndex == position) {
            vh.image.setBackgroundResource(R.color.color_pink)
        } else {
            vh.image.setBackgroundColor(Color.parseColor("#000000"))
        }

        // The listener is replaced on every bind, so a recycled view always reports the position
        // it currently shows.
        vh.image.setOnClickListener(CategoryClickListener(this, position))
    }

    fun clearSelection(i: Int){
        selectedIndex = -1
        notifyDataSetChanged()
    }
}
