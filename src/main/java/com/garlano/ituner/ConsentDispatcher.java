/*
 * Forwards consent events to one ad SDK chosen by a type fixed at construction, and both listener
 * methods switch on that type. Details events read the consent flag through k() on the details
 * object for types 5, 6, 8 and 9. Ads-consent events use their boolean argument directly. Most SDK
 * calls sit in try blocks, so an exception is recorded to Crashlytics instead of leaving the
 * listener. Type 1 and the default branches hand a wrapped callback to androidx.activity.k.x
 * instead of calling an SDK inline.
 */
package com.garlano.ituner;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.i2;
import androidx.compose.runtime.snapshots.a0;

import com.amazon.device.ads.AdRegistration;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;
import com.moloco.sdk.publisher.privacy.MolocoPrivacy;
import com.vungle.ads.VunglePrivacySettings;

import kotlin.Unit;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.UserDataManager;

/**
 * Consent listener forwarding consent changes to one ad network SDK, selected by type.
 */
public final class ConsentDispatcher implements ConsentListener {
    /**
     * The switches handle 0 to 10; any other value takes the default branch of both methods.
     */
    public final int type;

    public ConsentDispatcher(int type) {
        this.type = type;
    }

    private void ignoreConsentDetails(boolean hasConsent, a0 consentDetails) {}

    private void discardConsentDetails(boolean hasConsent, a0 consentDetails) {}

    private void skipConsentDetails(boolean hasConsent, a0 consentDetails) {}

    private void dropConsentDetails(boolean hasConsent, a0 consentDetails) {}

    private void passConsentDetails(boolean hasConsent, a0 consentDetails) {}

    private void ignoreConsent(boolean adsConsent) {}

    private void discardConsent(boolean adsConsent) {}

    private void skipConsent(boolean adsConsent) {}

    private void dropConsent(boolean adsConsent) {}

    private void passConsent(boolean adsConsent) {}

    @Override
    public void onConsentDetailsReceived(boolean hasConsent, a0 consentDetails) {
        switch (type) {
            case 0:
                return;
            case 1:
                // Type 1 hands the details to k.x inside an i2 wrapper with action 17, and does
                // not read them here.
                androidx.activity.k.x(new i2(consentDetails, 17));
                return;
            case 2:
            case 3:
                return;
            case 4:
                try {
                    // Type 4 only reads the app token and runs the g0 check, and any exception is
                    // recorded.
                    String appToken = com.facebook.appevents.p_2.a_3;
                    kotlin.text.o.g0(appToken);
                    return;
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th); return;}
            // Types 5 and 8 call k() inside a try and drop the result, so an exception from the
            // details object is recorded, not thrown.
            case 5:
                try {
                    consentDetails.k();
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            case 6:
                try {
                    boolean hasAdsConsent = consentDetails.k();
                    MolocoPrivacy.setPrivacy(new MolocoPrivacy.PrivacySettings(Boolean.valueOf(hasAdsConsent), null, null, 6, null));
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            case 7:
                break;
            case 8:
                try {
                    consentDetails.k();
                    break;
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th); break;}
            case 9:
                {
                    // For type 9, the k() call sits outside the try, so an exception from the
                    // details object reaches the caller. Only the Vungle call is guarded.
                    boolean hasGdprConsent = consentDetails.k();
                    try {
                        VunglePrivacySettings.setGDPRStatus(hasGdprConsent, "1.0.0");
                    } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                    return;
                }
            // The default branch falls through into case 10 and returns, so types outside 0 to 10
            // run the i0 wrapper once.
            default:
                androidx.activity.k.x(new i0(consentDetails));
            case 10:
                return;
        }
    }

    @Override
    public void onAdsConsentChanged(boolean adsConsent) {
        switch (type) {
            case 0:
                try {
                    AdRegistration.isInitialized();
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            case 1:
                {
                    Object result;
                    try {
                        // A failure is captured as a kotlin.o value, pulled out by kotlin.p_2.a,
                        // and recorded only when non-null. A successful call leaves Unit, which
                        // yields no error.
                        AppLovinPrivacySettings.setHasUserConsent(adsConsent);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = new kotlin.o(th);
                    }
                    Throwable error = kotlin.p_2.a(result);
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                    return;
                }
            case 2:
                break;
            case 3:
                {
                    Object result;
                    try {
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = new kotlin.o(th);
                    }
                    Throwable error = kotlin.p_2.a(result);
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                    break;
                }
            case 4:
                try {
                    String appToken = com.facebook.appevents.p_2.a_3;
                    // HyBid consent is granted or denied only when the g0 check on the app token
                    // is false; otherwise nothing is sent.
                    if (!kotlin.text.o.g0(appToken)) {
                        UserDataManager userDataManager = HyBid.getUserDataManager();
                        if (adsConsent) {
                            userDataManager.grantConsent();
                        } else {
                            userDataManager.denyConsent();
                        }
                    }
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            case 5:
                try {
                    // Do-not-track is the inverse of consent: adsConsent true sets doNotTrack to
                    // false.
                    RenlaRixPrivacyPreferences build = new RenlaRixPrivacyPreferences.Builder().setDoNotTrack(!adsConsent).build();
                    RenlaRix.Companion.setPrivacyPreferences(build);
                } catch (Throwable th) {FirebaseCrashlytics.getInstance().recordException(th);}
                return;
            // Case 7 has no return or break, so after its result check it falls into case 6 and
            // returns.
            case 7:
                {
                    Object result;
                    try {
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = new kotlin.o(th);
                    }
                    Throwable error = kotlin.p_2.a(result);
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
            case 6:
                return;
            default:
                // Types outside 0 to 10 hand k.x a type-1 ConsentAction, which applies the
                // decision to the Ixdatra SDK, then fall into case 8 and return.
                androidx.activity.k.x(new ConsentAction(adsConsent, 1));
            case 8:
            case 9:
            case 10:
                return;
        }
    }

    /**
     * The app argument is accepted but not stored, so behaviour depends only on the type.
     */
    public ConsentDispatcher(ObfuscatedApplicationBase app, int type) {
        this.type = type;
    }
}
