/*
 * Handles consent results by starting SDK initialization and sending analytics. Each details
 * callback sends one event for the consent status and passes a popup result name to the
 * dispatcher's listeners. When the popup wasn't flagged this session and the details didn't
 * change, it also sends a re-popup accept or reject event. popupShown is read and cleared on each
 * details callback. consentRequested records whether the last re-popup result was full consent,
 * and onConsentUpdated reads it to decide whether to send the re-popup show event.
 */
package com.garlano.ituner;

import androidx.compose.runtime.snapshots.a0;

import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.CmpAllowPersonalizedAds;
import com.garlano.ituner.managers.analytics.events.CmpConsentAcceptedRepopup;
import com.garlano.ituner.managers.analytics.events.CmpConsentRejectedRepopup;
import com.garlano.ituner.managers.analytics.events.CmpConsentShowPopup;
import com.garlano.ituner.managers.analytics.events.CmpConsentShowRepopup;
import com.garlano.ituner.managers.analytics.events.CmpLimitedAds;
import com.garlano.ituner.managers.analytics.events.CmpNonPersonalizedAds;
import com.garlano.ituner.managers.analytics.events.CmpUnknown;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.c1;

public final class GdprConsentListener implements ConsentListener {

    public final ObfuscatedApplicationBase host;
    public final AtomicBoolean consentRequested;
    public final AtomicBoolean popupShown;

    public GdprConsentListener(final ObfuscatedApplicationBase host, final AtomicBoolean consentRequested, final AtomicBoolean popupShown) {
        this.host = host;
        this.consentRequested = consentRequested;
        this.popupShown = popupShown;
    }

    @Override
    public final void onConsentDetailsReceived(final boolean changed, final a0 status) {
        // getAndSet clears the flag, so it affects only this one details callback.
        final boolean hasUserSeenPopupInThisSession = this.popupShown.getAndSet(false);

        final ObfuscatedApplicationBase app = this.host;
        // The init task is launched in a coroutine before any status check, so it starts whatever
        // the consent status is.
        kotlinx.coroutines.e0.D(c1.a, null, null, new InitSdkLambda(app, null, 16), 3);
        // Status indexes 0 to 3 send the allow-personalized, non-personalized, limited or unknown
        // event. Any other index throws.
        int statusIndex = androidx.compose.animation.core.f.f(status.b_3);
        if (statusIndex != 0) {
            if (statusIndex != 1) {
                if (statusIndex != 2) {
                    if (statusIndex != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    app.analyticsManager.dispatchEvent(CmpUnknown.INSTANCE);
                } else {
                    app.analyticsManager.dispatchEvent(CmpLimitedAds.INSTANCE);
                }
            } else {
                app.analyticsManager.dispatchEvent(CmpNonPersonalizedAds.INSTANCE);
            }
        } else {
            app.analyticsManager.dispatchEvent(CmpAllowPersonalizedAds.INSTANCE);
        }

        boolean isFirstCheckCompleted = changed;
        int statusIndex2 = androidx.compose.animation.core.f.f(status.b_3);

        // The status is reduced to two values: index 0 gives 3, and indexes 1 to 3 give 4. Any
        // other index throws.
        int cmpStatus;
        if (statusIndex2 != 0) {
            if (statusIndex2 != 1 && statusIndex2 != 2 && statusIndex2 != 3) {
                throw new NoWhenBranchMatchedException();
            }
            cmpStatus = 4;
        } else {
            cmpStatus = 3;
        }

        AnalyticsDispatcher dispatcher = app.analyticsManager;
        dispatcher.getClass();
        timber.log.c tree = timber.log.e.a;
        if (cmpStatus != 3 && cmpStatus != 4) throw null;
        tree.getClass();
        int cmpStatusIndex = androidx.compose.animation.core.f.f(cmpStatus);

        // The name is picked from the index of cmpStatus. It is sent under the GDPR_POPUP_RESULT
        // key to the dispatcher's listeners.
        String cmpStatusName;
        if (cmpStatusIndex != 0) {
            if (cmpStatusIndex != 1) {
                if (cmpStatusIndex != 2) {
                    if (cmpStatusIndex != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    cmpStatusName = "REJECTED";
                } else {
                    cmpStatusName = "CONSENTED";
                }
            } else {
                cmpStatusName = "OUTSIDE_GDPR";
            }
        } else {
            cmpStatusName = "UNKNOWN";
        }

        com.moloco.sdk.internal.publisher.d0.c("GDPR_POPUP_RESULT", cmpStatusName, dispatcher.listeners);
        // Re-popup result events are sent only when the popup flag was clear and changed is false.
        if (hasUserSeenPopupInThisSession || isFirstCheckCompleted) {
            return;
        }
        int statusIndex5 = androidx.compose.animation.core.f.f(status.b_3);
        boolean isFullyConsented;
        if (statusIndex5 == 0) {
            isFullyConsented = true;
        } else {
            if (statusIndex5 != 1 && statusIndex5 != 2 && statusIndex5 != 3) {
                throw new NoWhenBranchMatchedException();
            }
            isFullyConsented = false;
        }
        // Stores whether consent was full (status index 0), so that onConsentUpdated skips the
        // re-popup show event after a full accept.
        this.consentRequested.set(isFullyConsented);
        if (isFullyConsented) {
            app.analyticsManager.dispatchEvent(CmpConsentAcceptedRepopup.INSTANCE);
        } else {
            app.analyticsManager.dispatchEvent(CmpConsentRejectedRepopup.INSTANCE);
        }
    }


    @Override
    public final void onAdsConsentChanged(final boolean granted) {

    }

    @Override
    public final void onConsentUpdated(final boolean granted) {

        // The popup show event is always sent. The re-popup show event follows only when the
        // consent manager can't show ads, granted is false and consentRequested is false.
        final ObfuscatedApplicationBase app = this.host;
        app.analyticsManager.dispatchEvent(CmpConsentShowPopup.INSTANCE);
        final GoogleConsentManager googleConsentManager = app.consentManager;
        if (googleConsentManager.canShowAds()) {
            return;
        }
        final boolean hasRequestedConsentBefore = this.consentRequested.get();
        if (granted || hasRequestedConsentBefore) {
            return;
        }
        app.analyticsManager.dispatchEvent(CmpConsentShowRepopup.INSTANCE);
    }
}
