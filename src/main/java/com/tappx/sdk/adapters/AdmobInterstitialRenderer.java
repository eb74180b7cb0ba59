/*
 * Adapts a Tappx interstitial to Google's mediation interstitial interface. loadInterstitial
 * checks the server parameter, resolves a Tappx app key, destroys any earlier interstitial and
 * starts a new load. Results return to Google through MediationBridge, which reaches the error
 * mapping through toAdError. showAd must come after loadInterstitial has created the ad. finalize
 * destroys the ad when the renderer is collected.
 */
package com.tappx.sdk.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.tappx.ads.AppKeyResolver;
import com.tappx.ads.MediationBridge;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;

import java.util.Locale;

public class AdmobInterstitialRenderer implements MediationInterstitialAd {
    /**
     * Error domain on every AdError from this adapter, the same as the banner renderer's.
     */
    private static final String DOMAIN = "com.tappx.mediation.google";
    /**
     * Error codes sent to Google: 1 for configuration problems, 2 for no fill, 3 for network and 4
     * for anything else.
     */
    private static final int ERROR_CODE_INVALID_SERVER_PARAMETER = 1;
    private static final int ERROR_CODE_NO_FILL = 2;
    private static final int ERROR_CODE_NETWORK_ERROR = 3;
    private static final int ERROR_UNDEFINED = 4;
    private static final int ERROR_PLAYBACK_ERROR = 5;
    /**
     * Bundle key under which Google supplies the Tappx configuration string.
     */
    private static final String SERVER_PARAMETER = "parameter";

    private TappxInterstitial interstitial;

    // Gives the listener bridge access to the error mapping
    public static AdError toAdError(AdmobInterstitialRenderer renderer, TappxAdError tappxError) {
        return renderer.getError(tappxError);
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Shows only when Tappx reports the ad ready; otherwise the call does nothing. The given
        // Context is not used.
        if (interstitial.isReady())
            interstitial.show();
    }

    public void loadInterstitial(
            @NonNull MediationInterstitialAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback)
    {
        String serverParameter = adConfiguration
            .getServerParameters()
            .getString(SERVER_PARAMETER);

        // Stops before any Tappx object exists when the parameter is null or empty, reporting code
        // 1.
        if(serverParameter == null || serverParameter.isEmpty()) {
            coil.intercept.a.l(ERROR_CODE_INVALID_SERVER_PARAMETER, "Invalid server parameter", DOMAIN, callback);
            return;
        }

        AdRequest adRequest = new AdRequest();
        adRequest.mediator("googlead");
        // The app key comes from the server parameter; the request is passed along and may be
        // changed by the resolver.
        String key = new AppKeyResolver().resolveAppKey(serverParameter, adRequest);

        // A missing key is also treated as a bad server parameter, with the message "Missing App
        // key".
        if(key == null || key.isEmpty()) {
            coil.intercept.a.l(ERROR_CODE_INVALID_SERVER_PARAMETER, "Missing App key", DOMAIN, callback);
            return;
        }

        // Replacing the field without this would leave the previous Tappx interstitial
        // undestroyed.
        checkDestroyCurrentAd();
        interstitial = new TappxInterstitial(adConfiguration.getContext(), key);
        // The bridge links this renderer and Google's load callback, so load results and errors go
        // back to Google.
        interstitial.setListener(new MediationBridge(this, callback));
        interstitial.loadAd(adRequest);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Frees the Tappx interstitial when the renderer is collected without another load
        // replacing it.
        checkDestroyCurrentAd();
    }

    private void checkDestroyCurrentAd()
    {
        // The null check lets this run safely both before the first load and after an earlier
        // destroy.
        if (interstitial != null)
            interstitial.destroy();
        interstitial = null;
    }

    @NonNull
    private AdError getError(TappxAdError tappxError) {
        // For example, NETWORK_ERROR gives code 3 "Network error"; unlisted constants get code 4
        // and their name in lower case.
        switch (tappxError) {
            case NO_FILL:
                return new AdError(ERROR_CODE_NO_FILL, "No Fill", DOMAIN);
            case NETWORK_ERROR:
                return new AdError(ERROR_CODE_NETWORK_ERROR, "Network error", DOMAIN);
            default:
                return new AdError(ERROR_UNDEFINED, tappxError.toString().toLowerCase(Locale.US), DOMAIN);
        }
    }
}
