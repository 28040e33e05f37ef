/*
 * Builds a tabbed page of six emoji category fragments. onCreateView inflates the layout, binds
 * four required child views and reads PATH and TYPE from the "MAINPREFS" preferences. It uses them
 * to list asset files into the static themeFilePaths. It then wires a ViewPager and a TabLayout,
 * both kept in static fields, through ThemeTabsAdapter and sets the create button's click
 * listener. The static fields are shared state that other classes reach directly or through the
 * nested ThemeAssetLoader.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.animation.ZodiacClickListener;
import app.theme.picker.BorderTypeAdapter;

import com.devcraftteam.edgelightcolors.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import databinding.ThemeSaveTabBinding;

import emoji.EmojiPageFragmentFive;
import emoji.EmojiPageFragmentFour;
import emoji.EmojiPageFragmentOne;
import emoji.EmojiPageFragmentSix;
import emoji.EmojiPageFragmentThree;
import emoji.EmojiPageFragmentTwo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSaveTabFragment extends Fragment {
    /**
     * Set from requireContext on each onCreateView and kept static for readers outside this
     * fragment.
     */
    @SuppressLint(value={"StaticFieldLeak"})
    public static Context appContext;
    /**
     * Assigned only after all four required views are found.
     */
    public ThemeSaveTabBinding binding;

    public static final class ThemeAssetLoader {
        /**
         * Replaces themeFilePaths with a new list on each call. Files are listed from assetDir,
         * but each entry is built from path. For example, path "themes" and asset "a.png" give
         * "themes/a.png".
         */
        public static void collectAssetPaths(Context context, String path, String assetDir) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(context, "context");
            themeFilePaths = new ArrayList<>();
            try {
                String[] assetNames = context.getAssets().list(assetDir);
                // Throws if AssetManager.list returns null.
                Intrinsics.checkNotNull(assetNames);
                for (String assetName : assetNames) {
                    ArrayList<String> arrayList = themeFilePaths;
                    Intrinsics.checkNotNull(arrayList);
                    arrayList.add(path + File.separator + assetName);
                }
            }
            catch (IOException iOException) {
                // Only list can throw here, so on failure themeFilePaths stays as the new empty
                // list.
                iOException.printStackTrace();
                return;
            }
        }

        /**
         * Throws an uninitialized-property exception named adapterEmoji while emojiAdapter is
         * null.
         */
        public static BorderTypeAdapter getEmojiAdapter() {
            BorderTypeAdapter borderTypeAdapter = emojiAdapter;
            if (borderTypeAdapter != null) {
                return borderTypeAdapter;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterEmoji");
            throw null;
        }
    }
    /**
     * Pages come from two parallel lists. addFragment appends to both, so one position indexes a
     * fragment and its title.
     */
    public static final class ThemeTabsAdapter
    extends FragmentPagerAdapter {
        public ArrayList fragments = new ArrayList();
        public ArrayList titles;

        public ThemeTabsAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page on screen is
            // resumed.
            super(fragmentManager, 1);
            this.titles = new ArrayList();
        }

        public final void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for positions beyond the added titles.
            return (CharSequence)this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment)this.fragments.get(position);
        }
    }
    @SuppressLint(value={"StaticFieldLeak"})
    public static BorderTypeAdapter emojiAdapter;
    public static ArrayList<String> themeFilePaths;
    public static ViewPager themePager;
    public static TabLayout themeTabs;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own layout inflater; the parameter is only null-checked.
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_theme_save_tab, viewGroup, false);
        // missingId follows each lookup, so the exception at the end names the first view that was
        // not found.
        int missingId = R.id.create;
        FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(view, R.id.create);
        if (floatingActionButton != null) {
            missingId = R.id.tabs;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabLayout != null) {
                missingId = R.id.top;
                ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.top);
                if (constraintLayout != null) {
                    missingId = R.id.viewPager;
                    ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
                        this.binding = new ThemeSaveTabBinding(constraintLayout2, floatingActionButton, tabLayout, constraintLayout, viewPager);
                        appContext = this.requireContext();
                        // String.valueOf turns a missing PATH into the text "null", which is then
                        // used as the path prefix.
                        String path = String.valueOf(this.requireContext().getSharedPreferences("MAINPREFS", 0).getString("PATH", null));
                        // TYPE names the asset directory to list. If it is missing, it also
                        // becomes "null".
                        String assetType = String.valueOf(this.requireContext().getSharedPreferences("MAINPREFS", 0).getString("TYPE", null));
                        Context context = appContext;
                        if (context != null) {
                            // appContext was set just above from requireContext, which throws
                            // rather than returning null.
                            ThemeAssetLoader.collectAssetPaths(context, path, assetType);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context1");
                            throw null;
                        }
                        ThemeSaveTabBinding themeSaveTabBinding = this.binding;
                        if (themeSaveTabBinding != null) {
                            // The pager and tabs go into static fields, and each later view
                            // creation overwrites them.
                            themePager = (ViewPager)themeSaveTabBinding.viewPager;
                            themeSaveTabBinding = this.binding;
                            if (themeSaveTabBinding != null) {
                                themeTabs = (TabLayout)themeSaveTabBinding.tabs;
                                FragmentManager childFragmentManager = this.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                ThemeTabsAdapter tabsAdapter = new ThemeTabsAdapter(childFragmentManager);
                                // Page positions follow insertion order, not the numbers in the
                                // class names: EmojiPageFragmentFive is page 1 and
                                // EmojiPageFragmentFour is page 5.
                                tabsAdapter.addFragment(new EmojiPageFragmentOne(), "Default");
                                tabsAdapter.addFragment(new EmojiPageFragmentFive(), "Hot");
                                tabsAdapter.addFragment(new EmojiPageFragmentTwo(), "Emoji");
                                tabsAdapter.addFragment(new EmojiPageFragmentThree(), "Halloween");
                                tabsAdapter.addFragment(new EmojiPageFragmentSix(), "Love");
                                tabsAdapter.addFragment(new EmojiPageFragmentFour(), "Hero");
                                viewPager = themePager;
                                if (viewPager != null) {
                                    // Setting the adapter first lets setupWithViewPager build the
                                    // six tabs from getPageTitle right away.
                                    viewPager.setAdapter(tabsAdapter);
                                    TabLayout tabs = themeTabs;
                                    if (tabs != null) {
                                        viewPager = themePager;
                                        if (viewPager != null) {
                                            tabs.setupWithViewPager(viewPager);
                                            themeSaveTabBinding = this.binding;
                                            if (themeSaveTabBinding != null) {
                                                ((FloatingActionButton)themeSaveTabBinding.create).setOnClickListener(new ZodiacClickListener(1, this));
                                                themeSaveTabBinding = this.binding;
                                                if (themeSaveTabBinding != null) {
                                                    ConstraintLayout root = (ConstraintLayout)themeSaveTabBinding.root;
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    // The bound root becomes the fragment's view.
                                                    return root;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tab");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("pager");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached when any of the four views is missing. getResourceName gives the full name of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Goes on only while the fragment is added, its activity is neither finishing nor changing
        // configuration, and the fragment is not being removed.
        if (this.isAdded()) {
            Activity activity = this.getActivity();
            if (!(activity != null && activity.isFinishing())) {
                Activity activity1 = this.getActivity();
                if (!(activity1 != null && activity1.isChangingConfigurations()) && !this.isRemoving()) {
                    this.getActivity();
                }
            }
        }
    }

}
