/*
 * Forwards consent events, using the application as context, to one ad SDK or to background work
 * chosen by the type. Types 0 to 3 call an SDK or hand a callback to androidx.activity.k.x, and
 * launch no coroutine. Any other type launches a coroutine in scope c1.a that receives the
 * application together with either the details object or the boolean. Exceptions from the direct
 * SDK calls are recorded to Crashlytics instead of being rethrown.
 */
package com.garlano.ituner;

import androidx.compose.runtime.snapshots.a0;

import com.garlano.coreprovider.billing.BillingActionCallback;
import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.tappx.sdk.android.Tappx;
import com.tappx.sdk.android.TappxPrivacyManager;

import kotlin.Unit;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

/**
 * Dispatches consent changes to one third-party ad network SDK or mediator, selected by type.
 */
public final class ConsentSdkDispatcher implements ConsentListener {
    /**
     * Any value above 3, and any negative value, takes the coroutine branches.
     */
    public final int type;
    public final ObfuscatedApplicationBase app;

    public ConsentSdkDispatcher(ObfuscatedApplicationBase app, int type) {
        this.type = type;
        this.app = app;
    }

    private void ignoreConsentDetails(boolean gdprApplies, a0 consentDetails) {}

    @Override
    public void onConsentDetailsReceived(boolean gdprApplies, a0 consentDetails) {
        int type = this.type;
        ObfuscatedApplicationBase app = this.app;
        switch (type) {
            case 0:
                break;
            case 1:
                {
                    // k() is read outside the try, so only the MBridge call is guarded. The status
                    // passed is 1 when consent is given and 0 otherwise.
                    int consentStatus = consentDetails.k() ? 1 : 0;
                    try {
                        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(app, consentStatus);
                        break;
                    } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th); break;}
                }
            case 2:
                try {
                    consentDetails.k();
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            case 3:
                try {
                    boolean granted = consentDetails.k();
                    // The consent string is read from the details' c_3 field and cast to String,
                    // and Tappx receives it only when consent is granted.
                    String consentString = (String) consentDetails.c_3;
                    TappxPrivacyManager privacyManager = Tappx.getPrivacyManager(app);
                    if (granted) {
                        privacyManager.grantPersonalInfoConsent();
                        privacyManager.setGDPRConsent(consentString);
                    } else {
                        // Denial withdraws personal-info consent but passes no GDPR string.
                        privacyManager.denyPersonalInfoConsent();
                    }
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            default:
                {
                    kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
                    kotlinx.coroutines.scheduling.d ioDispatcher = kotlinx.coroutines.scheduling.d.c;
                    // The r block gets the application, the details and mode 4, and runs on the
                    // scheduler from kotlinx.coroutines.scheduling instead of on the calling
                    // thread.
                    androidx.datastore.core.r block = new androidx.datastore.core.r(app, consentDetails, null, 4);
                    e0.D(c1.a, ioDispatcher, null, block, 2);
                    return;
                }
        }
    }

    @Override
    public void onAdsConsentChanged(boolean adsConsent) {
        int type = this.type;
        // result starts as Unit and is replaced only when a call throws, so the p_2.a check
        // records real failures only.
        Object result = Unit.INSTANCE;
        ObfuscatedApplicationBase app = this.app;
        switch (type) {
            case 0:
                {
                    try {
                        // For type 0 the requiresConsent result is discarded; only an exception it
                        // throws has any effect.
                        app.consentManager.requiresConsent();
                    } catch (Throwable th) {
                        result = new kotlin.o(th);
                    }
                    Throwable error = kotlin.p_2.a(result);
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                    return;
                }
            case 1:
                androidx.activity.k.x(new BillingActionCallback(1, app, adsConsent));
                return;
            case 2:
                // This ConsentAction comes from the app constructor, so it runs the Pangle branch
                // with the decision.
                androidx.activity.k.x(new ConsentAction(app, adsConsent));
                return;
            case 3:
                {
                    try {
                        TappxPrivacyManager privacyManager = Tappx.getPrivacyManager(app);
                        if (adsConsent) {
                            privacyManager.grantPersonalInfoConsent();
                        } else {
                            privacyManager.denyPersonalInfoConsent();
                        }
                    } catch (Throwable th) {
                        result = new kotlin.o(th);
                    }
                    Throwable error = kotlin.p_2.a(result);
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                    return;
                }
            default:
                {
                    kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
                    kotlinx.coroutines.scheduling.d ioDispatcher = kotlinx.coroutines.scheduling.d.c;
                    // Unlike the details path, the background lambda receives the boolean decision
                    // and mode 0.
                    BackgroundTaskLambda block = new BackgroundTaskLambda(app, adsConsent, 0);
                    e0.D(c1.a, ioDispatcher, null, block, 2);
                    return;
                }
        }
    }
}
