/*
 * Backs BaseConsentManager with Google's User Messaging Platform, whose consent status drives
 * canShowAds, requiresConsent and hasConsent. requestConsentInfo remembers the calling activity
 * and asks UMP for a consent update while two Firebase Performance traces run. It then marks
 * status as requesting and resets the queued listeners. showForm loads the UMP consent form on an
 * activity. The callbacks passed to UMP receive this manager along with the traces or the
 * activity.
 */
package com.garlano.coreprovider.consent;

import android.app.Activity;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.facebook.internal.n0;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;

import kotlin.Result;
import kotlin.Unit;
import kotlin.s;

public final class GoogleConsentManager extends BaseConsentManager {
    public final s consentInfo$delegate;

    public GoogleConsentManager(ObfuscatedApplicationBase context) {
        super(context);
        // The ConsentInformation comes from ConsentStateFunction mode 0 and is read through
        // getValue() by getConsentInfo.
        this.consentInfo$delegate = new s(new ConsentStateFunction(context, 0));
    }

    /** The activity the last consent info request came from; showForm() shows the form on it. */
    public java.lang.ref.WeakReference<Activity> requestActivity;

    public final void requestConsentInfo(Activity activity) {
        // A weak reference lets a finished activity be collected; showForm() then finds null and
        // does nothing.
        this.requestActivity = new java.lang.ref.WeakReference<>(activity);
        int status = this.status;
        // Status 2 (requesting) or 3 (allowed) skips the request; 1 and 4 start a new one.
        if (status != 2 && status != 3) {
            Trace gdprTrace = Trace.create("CONSENT_INIT_FORM_GOOGLE_GDPR");
            Trace nonGdprTrace = Trace.create("CONSENT_INIT_FORM_GOOGLE_NOT_GDPR");
            n0.H(this.context);
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).setConsentDebugSettings(null).build();
            androidx.car.app.utils.a consentInfoCallback = new androidx.car.app.utils.a(this, gdprTrace, nonGdprTrace, 6);
            androidx.car.app.notification.a errorCallback = new androidx.car.app.notification.a(16, this, activity);
            timber.log.e.a.getClass();
            gdprTrace.start();
            nonGdprTrace.start();
            getConsentInfo().requestConsentInfoUpdate(activity, params, consentInfoCallback, errorCallback);
            synchronized (this.lock) {
                // Status was read above without the lock, so it is checked again here; a caller
                // that finds requesting already set has still sent its own request but skips the
                // resets.
                if (this.status != 2) {
                    this.status = 2;
                    // Listeners stay queued after onReset so notifyStatusChanged can deliver the
                    // final flags; reset failures go to Crashlytics.
                    for (ConsentFlagsListener consentFlagsListener : this.pendingListeners) {
                        Object result;
                        try {
                            consentFlagsListener.onReset();
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = new Result.Failure(th);
                        }
                        Throwable t = kotlin.p_2.a(result);
                        if (t != null) {
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }
                    }
                    return;
                }
            }
            return;
        }
        timber.log.e.a.getClass();
    }

    public final boolean hasConsent() {
        int consentStatus = getConsentInfo().getConsentStatus();
        // True for the UMP statuses NOT_REQUIRED (1) and OBTAINED (3).
        return consentStatus == 1 || consentStatus == 3;
    }

    public static void logConsentStatus(ConsentInformation consentInformation) {
        int consentStatus = consentInformation.getConsentStatus();
        if (consentStatus != 0 && consentStatus != 1 && consentStatus != 2 && consentStatus != 3) {
            consentInformation.getConsentStatus();
        }
    }

    @Override // com.garlano.coreprovider.consent.BaseConsentManager
    public final boolean canShowAds() {
        int consentStatus = getConsentInfo().getConsentStatus();
        // True only for UNKNOWN (0) and REQUIRED (2).
        return consentStatus == 0 || consentStatus == 2;
    }

    public final ConsentInformation getConsentInfo() {
        return (ConsentInformation) this.consentInfo$delegate.getValue();
    }

    @Override // com.garlano.coreprovider.consent.BaseConsentManager
    public final boolean requiresConsent() {
        // False only for NOT_REQUIRED (1); UNKNOWN, REQUIRED and OBTAINED all return true.
        int consentStatus = getConsentInfo().getConsentStatus();
        if (consentStatus != 0) {
            return consentStatus != 1;
        }
        return true;
    }

    /** Shows the form on the activity that last requested the consent info, if it is still there. */
    public final void showForm() {
        // Null before the first requestConsentInfo or once the activity is collected; the form is
        // then requested with false.
        Activity activity = requestActivity == null ? null : requestActivity.get();
        if (activity != null) {
            showForm(activity, false);
        }
    }

    @Override // com.garlano.coreprovider.consent.BaseConsentManager
    public final void showForm(Activity activity, boolean requestAsap) {
        // Returns early only when no form is available and the status is NOT_REQUIRED; any other
        // status loads the form even without isConsentFormAvailable.
        if (!getConsentInfo().isConsentFormAvailable() && getConsentInfo().getConsentStatus() == 1) {
            timber.log.e.a.getClass();
            return;
        }
        Trace consentFormTrace = FirebasePerformance.startTrace("CONSENT_SHOW_FORM_GOOGLE");
        timber.log.e.a.getClass();
        // The success callback holds requestAsap, this manager, the activity and the started
        // trace.
        UserMessagingPlatform.loadConsentForm(activity,
                new androidx.media3.exoplayer.trackselection.g(requestAsap, this, activity, consentFormTrace),
                new androidx.work.impl.utils.c(5));
    }
}
