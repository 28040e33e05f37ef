/*
 * Reuses the generic activity_screen layout to show a settings title and message, with its preview
 * hidden.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.devcraftteam.edgelightcolors.R;

/** Settings: what the two switches of the home screen do. */
public final class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText(R.string.settings_title);
        ((TextView) findViewById(R.id.screenMessage)).setText(R.string.settings_message);
        // GONE also drops the preview's space from the layout, so the text takes the screen.
        findViewById(R.id.screenPreview).setVisibility(android.view.View.GONE);
    }
}
