/*
 * Wraps the splash callback handler as the listener passed with a consent information update
 * request, keeping it in one field.
 */
package app.util;

import app.splash.SplashCallbackHandler;

import com.google.android.ump.ConsentInformation;

public final class ConsentInfoHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager.GatheringListener listener;

    public ConsentInfoHolder(SplashCallbackHandler splashCallbackHandler) {
        this.listener = splashCallbackHandler;
    }

}
