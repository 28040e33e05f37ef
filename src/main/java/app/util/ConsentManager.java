/*
 * Shares one consent manager per process, built lazily from the first context passed to
 * getInstance, around the platform's consent information object. gatherConsent starts the consent
 * information update and then the form load and show, handing the same listener to both.
 * getCanRequestAds reports whether ads may be requested under the consent held at that moment.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.splash.SplashCallbackHandler;
import consentform.FormError;

public final class ConsentManager {
    public static final Companion Companion = new Companion();
    /**
     * Volatile so the unlocked first read in getInstance sees a fully built instance published by
     * another thread.
     */
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInfo;

    public interface GatheringListener {
        void onConsentFlowComplete(FormError error);
    }

    public static final class Companion {

    }

    public ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        this.consentInfo = consentInformation;
    }

    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            // Locking on the Companion singleton with a second null check means only one manager
            // is ever created, even when threads race. Later contexts are ignored.
            synchronized (Companion) {
                if (instance == null) instance = new ConsentManager(context);
                manager = instance;
            }
        }
        return manager;
    }

    /**
     * Updates the consent information, then shows the consent form if one is required; the
     * listener hears when that flow is over.
     */
    public void gatherConsent(Activity activity, GatheringListener listener) {
        // The listener must be a SplashCallbackHandler, or this cast throws. The form call below
        // is issued immediately after, without waiting for this update.
        consentInfo.requestConsentInfoUpdate(activity, new ConsentInfoHolder((SplashCallbackHandler) listener));
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentListenerAdapter(listener));
    }

    public boolean getCanRequestAds() {
        return consentInfo.canRequestAds();
    }
}
