/*
 * Handles a tap that opens a theme for editing, using the adapter's updating flag to ignore
 * repeated taps while one is in progress. If an ad is loaded, it shows the ad and hands the rest
 * to a ThemeEditCallback. Otherwise it clears the flag, starts CreateThemeActivity with the theme
 * in update mode, sets checkRun in MAINPREFS and dismisses the dialog.
 */
package app.theme.picker

import ads.AdManagerHolder
import ads.AdHelper
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity
import model.MyTheme

class ThemeUpdateClickListener(
    val adapter: ThemeListAdapter,
    val theme: MyTheme,
    val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.updating) return
        adapter.updating = true
        if (AdHelper.isAdLoaded) {
            // adapter.context must be an Activity on this path, or the cast throws.
            AdHelper.showAd(adapter.context as Activity)
            AdManagerHolder.callback = ThemeEditCallback(adapter, theme, dialog)
        } else {
            adapter.updating = false
            val intent = Intent(adapter.context, CreateThemeActivity::class.java)
            val bundle = Bundle().apply { putSerializable("theme", theme) }
            intent.putExtra("bundle", bundle)
            intent.putExtra("active", "update")
            adapter.context.startActivity(intent)
            val shared = adapter.context.getSharedPreferences("MAINPREFS", Context.MODE_PRIVATE).edit()
            shared.putBoolean("checkRun", true)
            shared.apply()
            dialog.dismiss()
        }
    }
}
