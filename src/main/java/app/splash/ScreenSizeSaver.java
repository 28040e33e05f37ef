package app.splash;

import android.content.SharedPreferences;
import android.view.View;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash.SplashActivity;

/**
 * Stores the current size of edgeLightView in "MAINPREFS". A view that has not been laid out yet
 * reports 0, and 0 is what gets stored.
 */
public final class ScreenSizeSaver implements Runnable {

    public final SplashActivity activity;

    @Override
    public void run() {
        SplashActivity splashActivity = this.activity;
        View view = splashActivity.elvColorLight;
        int width = view.getWidth();
        View view2 = splashActivity.elvColorLight;
        int height = view2.getHeight();
        SharedPreferences.Editor editorEdit = splashActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editorEdit.putInt("width", width);
        editorEdit.apply();
        // Each key is written by its own editor and apply call.
        SharedPreferences.Editor editorEdit2 = splashActivity.getSharedPreferences("MAINPREFS", 0).edit();
        editorEdit2.putInt("height", height);
        editorEdit2.apply();
    }

    public ScreenSizeSaver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

}
