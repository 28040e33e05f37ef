/*
 * Shows the shared activity_screen layout with the dashboard title and message strings. onCreate
 * stores the layout's root and title views in public static fields, so other code can reach them;
 * they keep referring to the views of the most recently created instance.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.devcraftteam.edgelightcolors.R;

/** Opened from the overlay's notification: says the edge light is on, over an edge-light preview. */
public final class DashboardActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static View mainView;
    @SuppressLint("StaticFieldLeak")
    public static View anchorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        mainView = findViewById(R.id.screenRoot);
        // The title view is cast to TextView on the next line, so screenTitle must be a TextView
        // in activity_screen or onCreate throws ClassCastException.
        anchorView = findViewById(R.id.screenTitle);
        ((TextView) anchorView).setText(R.string.dashboard_title);
        ((TextView) findViewById(R.id.screenMessage)).setText(R.string.dashboard_message);
    }
}
