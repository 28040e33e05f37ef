/*
 * Binds each MyTheme in items into a card that previews its animated edge light, background and
 * name, plus a button whose look depends on selectedIndex. onBindViewHolder copies the theme's
 * colors, speed, corners and stroke into the view's animate object, picks a stamp bitmap from the
 * shape name, and then passes halved hole, infinity and notch sizes to the view. The theme's
 * background type decides whether the background is the system wallpaper, an image file or a solid
 * color. The updating flag is shared with the click listeners.
 */
package app.theme.picker

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewEdgeLight
import com.dalnovex.edgelighting.borderlivewallpaper.views.ViewRadioImage
import com.bumptech.glide.Glide
import com.devcraftteam.edgelightcolors.R
import model.MyTheme
import promo.PromoItem
import targets.ThemeImageTarget
import app.theme.ThemeSaveTabFragment
import app.util.EdgeLightLoader
import app.wallpaper.EdgeLightSettingsLoader
import app.wallpaper.OnThemeItemClickListener
import app.wallpaper.ThemeDeleteCallback
import java.io.File
import viewtarget.ViewImageTarget

/**
 * Adapter for a list of themes.
 */
class ThemeListAdapter(
    var items: List<Any>,
    @JvmField var context: Context,
    callback: OnThemeItemClickListener,
    itemClick: ThemeDeleteCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while a theme update tap is being handled; ThemeUpdateClickListener checks it to ignore
     * further taps, and clears it when it opens the editor directly.
     */
    @JvmField var updating = false
    @JvmField val itemClick: ThemeDeleteCallback = itemClick
    /**
     * Position of the theme shown as in use; -1 matches no row.
     */
    var selectedIndex = -1
    @JvmField var callback: OnThemeItemClickListener = callback

    inner class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            EdgeLightLoader(context)
        }

        var themeView: ViewEdgeLight = view.findViewById(R.id.itemThemeEdlighting)
        var useButton: TextView = view.findViewById(R.id.txtItemUse)
        var nameText: TextView = view.findViewById(R.id.name)
        var backgroundImage: ViewRadioImage = view.findViewById(R.id.imgBackground)

        init {
            val cardView = view.findViewById<View>(R.id.cardView) as CardView
        }
    }

    /**
     * PromoItem entries report type 1 and every other entry type 0; onBindViewHolder uses this to
     * leave promo rows unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PromoItem) 1 else 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ProgressDialog(context).setCancelable(true)
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_theme, viewGroup, false)
        return ThemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (getItemViewType(i) == 1) return

        val vh = holder as ThemeViewHolder
        // Any entry that is not a PromoItem is treated as a MyTheme; an entry of another type
        // throws ClassCastException here.
        val theme = items[i] as MyTheme
        val edgeLight = vh.themeView
        val speed = theme.speed
        // The stroke is half the stored size, so a theme with size 20 previews with a stroke of
        // 10.
        val strokeSize = theme.size / 2
        val cornerRadius = theme.top
        val colors = theme.colors
        val motif = theme.shape
        edgeLight.animate!!.setColors(colors)
        edgeLight.animate!!.setRotationSpeed(speed.toFloat())
        edgeLight.animate!!.setCorners(cornerRadius, cornerRadius)
        edgeLight.animate!!.setStrokeWidth(strokeSize)

        // Built-in shape names map to bundled bitmaps, and "line" needs none; any other name is
        // read as five prefix characters followed by an index into
        // ThemeSaveTabFragment.themeFilePaths.
        when (motif) {
            "line" -> edgeLight.animate!!.setStamp(motif, null)
            "dot" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.dots)
            )
            "sun" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.sun_100px)
            )
            "moon" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.moon_100px)
            )
            "pine" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.pine_100px)
            )
            "snow" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.snow_100px)
            )
            "heart" -> edgeLight.animate!!.setStamp(
                motif,
                BitmapFactory.decodeResource(edgeLight.context.resources, R.drawable.heart_100px)
            )
            else -> {
                // A name of five characters or fewer, a non-numeric suffix, a null path list or an
                // out-of-range index throws here and is swallowed, so the stamp is left as it was.
                try {
                    val builder = Glide.with(edgeLight.context)
                        .asBitmap()
                        .load(ThemeSaveTabFragment.themeFilePaths!![motif.substring(5).toInt()])
                    builder.into(ThemeImageTarget(edgeLight, motif))
                } catch (_e: Exception) {
                }
            }
        }

        // Hole, infinity and notch measurements are all halved like the stroke before they reach
        // the view.
        edgeLight.addShape(
            theme.holeSharp,
            theme.holeX / 2,
            theme.holeY / 2,
            theme.holeRadius / 2,
            theme.holeRadiusY / 2,
            theme.holeCorner / 2
        )
        edgeLight.addShapeAt(
            theme.infinitySharp,
            theme.infinityWidth / 2,
            theme.infinityHeight / 2,
            theme.infinityRadius / 2,
            theme.infinityRadiusB / 2
        )
        edgeLight.configureEdge(
            theme.checkNotch,
            theme.notchTop / 2,
            theme.notchBottom / 2,
            theme.notchHeight / 2,
            theme.notchRadiusTop / 2,
            theme.notchRadiusBottom / 2
        )

        val background = vh.backgroundImage
        var bgBitmap: Bitmap? = null
        val backgroundType = theme.background
        val backgroundColor: String? = theme.backgroundColor
        val backgroundPath = theme.backgroundLink

        // Type 1 shows the system wallpaper, type 2 an image file, and any other value a solid
        // color.
        if (backgroundType == 1) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission, no
            // bitmap is set for this row.
            if (background.context.let { ctx ->
                    ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE") == 0
                }
            ) {
                val wallpaperDrawable: Drawable = WallpaperManager.getInstance(background.context).drawable!!
                bgBitmap = EdgeLightSettingsLoader.DrawableToBitmap.toBitmap(wallpaperDrawable)
                background.setImageBitmap(bgBitmap)
            }
        } else if (backgroundType == 2) {
            // backgroundPath must be non-null for type 2; when the file is missing, the row falls
            // back to the solid color.
            if (File(backgroundPath!!).exists()) {
                // Glide decodes the file at the view's screen size and hands the bitmap to
                // ViewImageTarget when loading finishes.
                val builder = Glide.with(background.context)
                    .asBitmap()
                    .load(backgroundPath)
                    .override(background.screenWidth, background.screenHeight)
                builder.into(ViewImageTarget(background))
            } else {
                bgBitmap = Bitmap.createBitmap(background.screenWidth, background.screenHeight, Bitmap.Config.ARGB_8888)
                // A null color string falls back to black; a string Color.parseColor cannot read
                // throws IllegalArgumentException.
                Canvas(bgBitmap).drawColor(Color.parseColor(backgroundColor ?: "#000000"))
                background.setImageBitmap(bgBitmap)
            }
        } else {
            bgBitmap = Bitmap.createBitmap(background.screenWidth, background.screenHeight, Bitmap.Config.ARGB_8888)
            Canvas(bgBitmap).drawColor(Color.parseColor(backgroundColor ?: "#000000"))
            background.setImageBitmap(bgBitmap)
        }

        vh.nameText.setText(theme.themeName)
        val useBtn = vh.useButton
        // The selected row reads as in use on a green background; every other row offers to use
        // its theme on red.
        if (selectedIndex == i) {
            useBtn.setText(R.string.txt_using)
            useBtn.setBackgroundResource(R.drawable.bg_green_radius_20)
        } else {
            useBtn.setText(R.string.txt_use_now)
            useBtn.setBackgroundResource(R.drawable.bg_red_radius_20)
        }
        useBtn.setOnClickListener(ThemeEditClickListener(this, i, theme))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Records the in-use position and rebinds every row, so both the old and the new highlight are
     * redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(i: Int) {
        selectedIndex = i
        notifyDataSetChanged()
    }
}
