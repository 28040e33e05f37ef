package com.google.android.ump;

import consentform.FormError;

/** Stand-in: the consent platform's form, of which only the dismissed listener is used. */
public interface ConsentForm {
    /** Hears that the form was dismissed; formError is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
