/*
 * Shows the saved edge-lighting themes from the SQLite table Themes in a two-column grid and marks
 * the one currently applied. onCreateView sets up the views, the loader and the adapter. It must
 * run before LoadThemesTask or ThemeDeleteListener touches those lateinit fields. LoadThemesTask
 * reads every row off the main thread, then swaps the adapter's list on the main thread. It looks
 * for the theme whose seven colours and shape equal those in preferences. applyThemeToSettings
 * writes a theme into those preferences in the same colour order the matching step reads back.
 * Deleting removes rows by title and posts a refresh through the main-thread handler.
 */
package app.theme

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.animation.CustomColorClickListener
import model.MyTheme
import app.theme.picker.ThemeListAdapter
import app.util.EdgeLightLoader
import app.util.PrefsHelper
import app.wallpaper.ThemeDeleteCallback

import com.dalnovex.edgelighting.borderlivewallpaper.services.ServiceOverlay
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ThemeListFragment : Fragment() {
    lateinit var mainView: View
    lateinit var themeAdapter: ThemeListAdapter
    lateinit var btnFloating: FloatingActionButton
    lateinit var txtCreateNewTheme: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var appDataBase: EdgeLightLoader
    lateinit var themes: MutableList<MyTheme>
    /**
     * Holds -1 when no theme matches. After a load it holds the last matching index, and the
     * adapter receives that value.
     */
    var selectedIndex = -1
    /**
     * Bound to the main looper, so runnables posted from onResume or after a delete run on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val themeDeleteListener = ThemeDeleteListener()

    override fun onResume() {
        super.onResume()
        handler.postDelayed(ReloadRunnable(this), 300L)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        mainView = inflater.inflate(com.devcraftteam.edgelightcolors.R.layout.fragment_custom_tab, null)

        recyclerView = mainView.findViewById(com.devcraftteam.edgelightcolors.R.id.edgethemes) as RecyclerView
        btnFloating = mainView.findViewById(com.devcraftteam.edgelightcolors.R.id.btnFloating) as FloatingActionButton
        txtCreateNewTheme = mainView.findViewById(com.devcraftteam.edgelightcolors.R.id.txtCreateNewTheme) as TextView

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The adapter starts with this same list instance. LoadThemesTask later replaces both the
        // field and the adapter's items with a new list.
        themes = ArrayList<MyTheme>()
        appDataBase = EdgeLightLoader(context)
        themeAdapter =
            ThemeListAdapter(themes, requireContext(), ThemeItemClickListener(this), themeDeleteListener)
        requireContext()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(themeAdapter)
        btnFloating.setOnClickListener(CustomColorClickListener(1, this))

        return mainView
    }

    /**
     * Compares class names against every entry getRunningServices returns. On recent Android
     * versions that call lists only the app's own services.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        for (serviceInfo in (requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
            Integer.MAX_VALUE
        )) if (serviceClass.name == serviceInfo.service.className) return true

        return false
    }

    /**
     * Throws if the theme is null, and its colors array needs at least six entries. Each field is
     * stored under a fixed preference key that LoadThemesTask and other readers look up.
     */
    fun applyThemeToSettings(myTheme: MyTheme?) {
        myTheme!!
        PrefsHelper.putInt(myTheme.size, requireContext(), "size")
        PrefsHelper.putInt(myTheme.top, requireContext(), "top")
        PrefsHelper.putInt(myTheme.bottom, requireContext(), "bottom")
        PrefsHelper.putInt(myTheme.notchTop, requireContext(), "notch_top")
        PrefsHelper.putInt(myTheme.notchRadiusTop, requireContext(), "notch_radiu_stop")
        PrefsHelper.putInt(myTheme.notchRadiusBottom, requireContext(), "notch_radius_bottom")
        PrefsHelper.putInt(myTheme.notchBottom, requireContext(), "notch_bottom")
        PrefsHelper.putInt(myTheme.notchHeight, requireContext(), "notch_height")
        PrefsHelper.putInt(myTheme.holeX, requireContext(), "hole_x")
        PrefsHelper.putInt(myTheme.holeY, requireContext(), "holey")
        PrefsHelper.putInt(myTheme.holeRadius, requireContext(), "holeRadius")
        PrefsHelper.putInt(myTheme.holeRadiusY, requireContext(), "holeRadius_y")
        PrefsHelper.putInt(myTheme.holeCorner, requireContext(), "holeCorner")
        PrefsHelper.putInt(myTheme.infinityWidth, requireContext(), "infinityWidth")
        PrefsHelper.putInt(myTheme.infinityHeight, requireContext(), "infinityHeight")
        PrefsHelper.putInt(myTheme.infinityRadius, requireContext(), "infinityRadius")
        PrefsHelper.putInt(myTheme.infinityRadiusB, requireContext(), "infinityRadius_b")

        val colors: IntArray = myTheme.colors

        // Entries 3, 4 and 5 go to color5, color6 and color4. LoadThemesTask rebuilds its
        // comparison array in this same order.
        PrefsHelper.putString(requireContext(), "color1", colorToHex(colors[0]))
        PrefsHelper.putString(requireContext(), "color2", colorToHex(colors[1]))
        PrefsHelper.putString(requireContext(), "color3", colorToHex(colors[2]))
        PrefsHelper.putString(requireContext(), "color5", colorToHex(colors[3]))
        PrefsHelper.putString(requireContext(), "color6", colorToHex(colors[4]))
        PrefsHelper.putString(requireContext(), "color4", colorToHex(colors[5]))
        PrefsHelper.putString(requireContext(), "holeSharp", myTheme.holeSharp)
        PrefsHelper.putString(requireContext(), "infinitySharp", myTheme.infinitySharp)
        PrefsHelper.putInt(myTheme.speed, requireContext(), "speed")
        PrefsHelper.putBoolean(requireContext(), "checkNotch", myTheme.checkNotch)
        PrefsHelper.putString(requireContext(), "shape", myTheme.shape)
        PrefsHelper.putInt(myTheme.background, requireContext(), "background")
        PrefsHelper.putString(requireContext(), "backgroundColor", myTheme.backgroundColor)
        PrefsHelper.putString(requireContext(), "backgroundLink", myTheme.backgroundLink)
    }

    /**
     * Masks off the alpha byte and pads to six hex digits. Example: 0xFF112233 becomes "#112233",
     * and 0x0000FF becomes "#0000FF".
     */
    fun colorToHex(color: Int): String {
        return "#" + java.lang.String.format("%06X", 16777215 and color)
    }

    /**
     * Given to the adapter as its delete callback.
     */
    inner class ThemeDeleteListener : ThemeDeleteCallback {
        @SuppressLint("NotifyDataSetChanged")
        override fun onDeleteTheme(theme: String) {
            val database = appDataBase.readableDatabase
            // The title is passed as a bound argument, and every row with that title is removed.
            database.execSQL("DELETE FROM Themes WHERE title= ?", arrayOf<Any>(theme))
            database.close()
            themeAdapter.notifyDataSetChanged()
            handler.postDelayed(RefreshRunnable(this@ThemeListFragment), 300)
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class LoadThemesTask : AsyncTask<String, Void, Any?>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Column layout read below: 0–5 are id, title and four ints, and 6–11 hold colours; 12–32
         * fill the remaining fields. Colours are stored without '#'.
         */
        override fun doInBackground(vararg strings: String): Any? {
            val cursor = appDataBase.readableDatabase.rawQuery("SELECT * FROM Themes", null)
            val loadedThemes = ArrayList<MyTheme>()
            while (cursor.moveToNext()) {
                // Seven slots: columns 6–11, then 6 again, so the last slot repeats the first.
                // Color.parseColor throws on a malformed or missing value.
                val colors = intArrayOf(
                    Color.parseColor("#" + cursor.getString(6)),
                    Color.parseColor("#" + cursor.getString(7)),
                    Color.parseColor("#" + cursor.getString(8)),
                    Color.parseColor("#" + cursor.getString(9)),
                    Color.parseColor("#" + cursor.getString(10)),
                    Color.parseColor("#" + cursor.getString(11)),
                    Color.parseColor("#" + cursor.getString(6))
                )
                // Only a stored 1 counts as checked; any other value means false.
                val notchChecked = cursor.getInt(21) == 1
                loadedThemes.add(MyTheme(
                    cursor.getInt(DEFAULT_ROW),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    colors,
                    cursor.getString(12),
                    cursor.getInt(13),
                    "#" + cursor.getString(14),
                    cursor.getString(15),
                    cursor.getInt(16),
                    cursor.getInt(17),
                    cursor.getInt(18),
                    cursor.getInt(19),
                    cursor.getInt(20),
                    notchChecked,
                    cursor.getInt(22),
                    cursor.getInt(23),
                    cursor.getInt(24),
                    cursor.getInt(25),
                    cursor.getInt(26),
                    cursor.getString(27),
                    cursor.getInt(28),
                    cursor.getInt(29),
                    cursor.getInt(30),
                    cursor.getInt(31),
                    cursor.getString(32)
                ))
            }
            cursor.close()
            return loadedThemes
        }

        override fun onPostExecute(obj: Any?) {
            // This is the list that doInBackground built.
            val loadedThemes = obj as List<MyTheme>
            super.onPostExecute(loadedThemes)
            themes = ArrayList()
            if (loadedThemes.isNotEmpty()) {
                txtCreateNewTheme.visibility = View.GONE
                for (index in loadedThemes.indices) {
                    themes.add(index, loadedThemes[index])
                }
            } else {
                txtCreateNewTheme.visibility = View.VISIBLE
            }
            themeAdapter.items = themes
            themeAdapter.notifyDataSetChanged()
            // Reset before matching so an earlier load's selection doesn't carry over.
            selectedIndex = -1
            // The parts below call requireContext and requireActivity, which throw once the
            // fragment is detached.
            if (activity != null) {
                val wallpaperInfo = WallpaperManager.getInstance(context).getWallpaperInfo()
                val overlayRunning = isServiceRunning(ServiceOverlay::class.java)
                // With another package's live wallpaper, or none, and the overlay service not
                // running, no theme is highlighted and the adapter gets -1.
                if (wallpaperInfo == null || wallpaperInfo.getPackageName() != requireContext().getPackageName()) {
                    if (!overlayRunning) {
                        themeAdapter.selectedIndex = selectedIndex
                        return
                    }
                }
                // These values were written by applyThemeToSettings. A missing key fails the !!,
                // and a malformed string makes parseColor throw.
                val color1 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color1"
                    )!!
                )
                val color2 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color2"
                    )!!
                )
                val color3 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color3"
                    )!!
                )
                val color5 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color5"
                    )!!
                )
                val color6 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color6"
                    )!!
                )
                val color4 = Color.parseColor(
                    PrefsHelper.getString(
                        requireContext(),
                        "color4"
                    )!!
                )
                val savedShape = PrefsHelper.getString(
                    requireContext(),
                    "shape")!!
                // The order mirrors applyThemeToSettings, and slot 6 repeats color1 just as each
                // row's slot 6 repeats its first colour. That lets all seven slots line up.
                val savedColors = intArrayOf(
                    color1,
                    color2,
                    color3,
                    color5,
                    color6,
                    color4,
                    color1
                )
                val size = themes.size
                // Every theme is checked, so when several match, the last index wins.
                for (index in 0 until size) {
                    val themeColors = themes[index].colors
                    val shape = themes[index].shape
                    var matches = true
                    for (i in 0..6) {
                        // Example: a row stored "112233" parses to opaque 0xFF112233. Applying it
                        // writes "#112233", which parses back to the same opaque value, so the two
                        // compare equal.
                        if (savedColors[i] != themeColors[i] || savedShape != shape) {
                            matches = false
                            break
                        }
                    }
                    selectedIndex = if (matches) index else this@ThemeListFragment.selectedIndex
                }
                themeAdapter.selectedIndex = selectedIndex
            }
        }
    }

    companion object {
        /**
         * Used as the cursor column for the theme id, which is column 0.
         */
        const val DEFAULT_ROW: Int = 0
    }
}
