/*
 * Flow listener that keeps a reference to a SplashActivity and takes no action when the flow
 * starts or finishes.
 */
package app.splash;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash.SplashActivity;

import flow.FlowListener;

public final class SplashActivityListener implements FlowListener {

    public final SplashActivity activity;

    public SplashActivityListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onStarted() {
        // No action needed.
    }

    @Override
    public final void onFinished() {
        // No action needed.
    }
}
