/*
 * Forwards the dismissal of the consent form to the gathering listener, ending the consent flow
 * with any error the form reported.
 */
package app.util;

import app.splash.SplashCallbackHandler;

import com.google.android.ump.ConsentForm;

import consentform.FormError;

public final class ConsentListenerAdapter implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.GatheringListener listener;

    public ConsentListenerAdapter(ConsentManager.GatheringListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The listener must be a SplashCallbackHandler at runtime; any other GatheringListener
        // implementation fails this cast with ClassCastException.
        SplashCallbackHandler splashCallbackHandler = (SplashCallbackHandler) this.listener;
        splashCallbackHandler.onConsentFlowComplete(formError);
    }
}
