/*
 * Click handler that either shows a loaded ad or opens the theme editor with a fresh default
 * theme. The activity's clickLocked flag blocks repeat taps. It stays set while an ad is shown and
 * the callback stored in AdManagerHolder takes over, and it is cleared here only when no ad was
 * ready.
 */
package main.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.create.CreateThemeActivity;
import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;

import model.MyTheme;

import ads.AdHelper;
import ads.AdManagerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public ThemeButtonListener(MainActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int i = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.clickLocked) {
            activity.clickLocked = true;
            // When an ad is ready, the editor is not opened here; what follows the ad is left to
            // the stored callback.
            if (AdHelper.isAdLoaded) {
                AdHelper.showAd(activity);
                AdManagerHolder.callback = new MainActivity.AdCallback(activity);
                return;
            }
            activity.clickLocked = false;
            // Seven gradient colours, with the first and last entries the same red.
            int[] iArr = {Color.parseColor("#EB1111"), Color.parseColor("#1A11EB"), Color.parseColor("#EB11DA"), Color.parseColor("#11D6EB"), Color.parseColor("#EBDA11"), Color.parseColor("#11EB37"), Color.parseColor("#EB1111")};
            MyTheme theme = new MyTheme(0, "Custom color  ", 5, 20, 0, 0, iArr, "line", 0, "#000000", "", -200, -200, 150, 50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
            Intent intent = new Intent(activity, CreateThemeActivity.class);
            Bundle bundle = new Bundle();
            // The theme travels as a Serializable inside a nested bundle stored under the extra
            // "bundle", not directly as an extra.
            bundle.putSerializable("theme", theme);
            intent.putExtra("bundle", bundle);
            SharedPreferences.Editor edit = activity.getSharedPreferences("MAINPREFS", 0).edit();
            edit.putString("TYPE", "default");
            edit.putString("PATH", "file:///android_asset/default");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the new TYPE and PATH are visible within this process before the
            // editor starts.
            edit.apply();
            intent.putExtra("active", "create");
            activity.startActivity(intent);
        }
    }
}
