/*
 * Shows two pages in a ViewPager, with tabs bound to it. ThemeSectionsAdapter supplies the pages
 * as fragments through the support fragment manager.
 */
package com.dalnovex.edgelighting.borderlivewallpaper.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.theme.ThemeSectionsAdapter;

import com.devcraftteam.edgelightcolors.R;
import com.google.android.material.tabs.TabLayout;

/** My themes: the templates tab and the saved-themes tab. */
public final class CustomTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tab);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter is set before the tabs are bound, so setupWithViewPager can build the tabs
        // from the adapter's pages at once.
        viewPager.setAdapter(new ThemeSectionsAdapter(this, getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        // Tapping a tab and swiping the pager stay in step after this call.
        tabs.setupWithViewPager(viewPager);
    }
}
