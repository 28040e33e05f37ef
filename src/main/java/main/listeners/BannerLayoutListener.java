/*
 * Sets up and loads an anchored adaptive banner ad once the activity has been laid out. It sets
 * the ad unit from a string resource, sizes the banner from the container width in
 * density-independent pixels, and requests an ad. The activity's adInitialized flag prevents a
 * repeat on later layout passes, and a missing adView or binding throws an uninitialized-property
 * error.
 */
package main.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.main.MainActivity;
import com.devcraftteam.edgelightcolors.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public BannerLayoutListener(MainActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity activity = this.activity;
        int i = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Global layout callbacks fire on every layout pass. The flag is set before any other
        // work, so later passes return at once, even when the code below throws.
        if (!activity.adInitialized) {
            activity.adInitialized = true;
            AdView adView = activity.adView;
            if (adView != null) {
                adView.setAdUnitId(activity.getString(R.string.adaptive_banner));
                AdView adView2 = activity.adView;
                if (adView2 != null) {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // density converts physical pixels to dp: for example, a width of 1080 px at
                    // density 2.75 gives 392.7, which becomes 392 dp.
                    float f = displayMetrics.density;
                    ActivityMainBinding activityMainBinding = activity.binding;
                    if (activityMainBinding != null) {
                        // Before layout the container has no width yet, so the screen width is used.
                        float width = activityMainBinding.adContainer.getWidth();
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                        // The int cast truncates, so a fractional dp width is always rounded down
                        // before the adaptive size is requested.
                        adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / f)));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        AdView adView3 = activity.adView;
                        if (adView3 != null) {
                            adView3.loadAd(adRequest);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }

}
