package com.google.android.ump;

import android.app.Activity;
import android.content.SharedPreferences;
import consentstate.ConsentInformationState;

/**
 * Stand-in for the consent platform's consent information. This device needs no consent: an info
 * update stores status 1 (not required) and privacy options NOT_REQUIRED, so ads may be
 * requested.
 */
public final class ConsentInformation extends ConsentInformationState {
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;

    ConsentInformation(SharedPreferences prefs) {
        super(prefs);
    }

    /**
     * The info-update success listener. The update itself is what the caller waits for, so by
     * default it does nothing more.
     */
    public interface OnConsentInfoUpdateSuccessListener {
        default void onConsentInfoUpdateSuccess() {
        }
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess) {
        storage.prefs.edit()
                .putInt("consent_status", NOT_REQUIRED)
                .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                .apply();
        synchronized (lock) {
            infoUpdated = true;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Ads may be requested once consent is not required or obtained. */
    public boolean canRequestAds() {
        int status = storage.prefs.getInt("consent_status", 0);
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
