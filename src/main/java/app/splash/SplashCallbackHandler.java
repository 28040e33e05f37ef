/*
 * Serves two callbacks through one owner object. The task continuation logs whether a crash report
 * was enqueued and, on success, deletes the report file. The consent-gathering callback casts the
 * owner to SplashActivity and reads the stored consent status and the privacy-options requirement.
 * Each value is read from preferences only when the consent info is marked updated. Depending on
 * these values it initializes ads, rebuilds the options menu, or does both.
 */
package app.splash;

import android.util.Log;

import app.util.ConsentManager;

import com.dalnovex.edgelighting.borderlivewallpaper.ui.activities.splash.SplashActivity;

import consentform.FormError;

import consentstate.ConsentInformationState;

import crashlog.ReportLogger;

import crashreport.SessionReport;

import java.io.File;

import privacy.RequirementStatus;

import tasks.Continuation;
import tasks.Task;

public final class SplashCallbackHandler implements ConsentManager.GatheringListener, Continuation {
    public final Object owner;

    public SplashCallbackHandler(Object obj) {
        this.owner = obj;
    }

    @Override // tasks.Continuation
    public Object onReportEnqueued(Task task) {
        boolean successful = task.isSuccessful();
        ReportLogger logger = ReportLogger.DEFAULT;
        if (successful) {
            // On success the task result is a SessionReport whose local file is deleted once
            // enqueued, and a failed delete only logs a warning.
            SessionReport report = (SessionReport) task.getResult();
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            successful = false;
        }
        // Returns true only for a successful task, whatever happened to the file delete.
        return Boolean.valueOf(successful);
    }

    @Override // app.util.ConsentManager.GatheringListener
    public void onConsentFlowComplete(FormError error) {
        // The cast throws ClassCastException if owner is not a SplashActivity, so this handler
        // must be built with one before it is used as a consent listener.
        SplashActivity activity = (SplashActivity) this.owner;
        if (error != null) {
            Log.w("TAGG", error.errorCode + ": " + error.message);
        }
        ConsentInformationState info = activity.googleMobileAdsConsentManager.consentInfo;
        boolean updated;
        // infoUpdated is read under the state's lock, and when it is false the stored status is
        // ignored and treated as 0, so ads are not initialized.
        synchronized (info.lock) {
            updated = info.infoUpdated;
        }
        int consentStatus;
        if (!updated) {
            consentStatus = 0;
        } else {
            consentStatus = info.storage.prefs.getInt("consent_status", 0);
        }
        // Status 1 (not required) or 3 (obtained) allows requesting ads.
        if (consentStatus == 1 || consentStatus == 3) {
            activity.initializeMobileAdsSdkOther();
        }
        ConsentInformationState info2 = activity.googleMobileAdsConsentManager.consentInfo;
        boolean updated2;
        synchronized (info2.lock) {
            updated2 = info2.infoUpdated;
        }
        // Before an update the requirement defaults to 1, so the menu is not rebuilt.
        int requirement = !updated2
                ? 1
                : RequirementStatus.parse(info2.storage.prefs.getString("privacy_options_requirement_status", "UNKNOWN"));
        // Requirement 3 means privacy options must be offered, so the menu is rebuilt.
        if (requirement == 3) {
            activity.invalidateOptionsMenu();
        }
    }
}
