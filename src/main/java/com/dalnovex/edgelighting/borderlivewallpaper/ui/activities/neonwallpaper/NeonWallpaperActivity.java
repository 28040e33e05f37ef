/*
 * Shows the shared activity_screen layout with the neon title and message strings set into its two
 * text views; nothing else is done after onCreate.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.neonwallpaper;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.devcraftteam.edgelightcolors.R;

/** The neon wallpaper: the glowing rainbow edge light on black. */
public final class NeonWallpaperActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText(R.string.neon_title);
        ((TextView) findViewById(R.id.screenMessage)).setText(R.string.neon_message);
    }
}
