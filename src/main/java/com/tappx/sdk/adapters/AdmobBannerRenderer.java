/*
 * Adapts a Tappx banner to Google's mediation banner interface. loadBanner reads the server
 * parameter, resolves an app key from it, then replaces any earlier banner with a new TappxBanner
 * sized from the Google ad size. Load results go back to Google through MediationBridge, which
 * uses toAdError to turn Tappx errors into Google AdErrors. getView returns the banner field,
 * which is null until loadBanner gets past both checks.
 */
package com.tappx.sdk.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.tappx.ads.AdSizeConverter;
import com.tappx.ads.AppKeyResolver;
import com.tappx.ads.MediationBridge;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;

import java.util.Locale;

public class AdmobBannerRenderer implements MediationBannerAd {
    /**
     * Error domain attached to every AdError this adapter creates, so Google-side logs can tell
     * them apart.
     */
    private static final String DOMAIN = "com.tappx.mediation.google";
    /**
     * Numeric error codes reported to Google; NO_FILL becomes 2, NETWORK_ERROR becomes 3, and
     * other Tappx errors become 4.
     */
    private static final int ERROR_CODE_INVALID_SERVER_PARAMETER = 1;
    private static final int ERROR_CODE_NO_FILL = 2;
    private static final int ERROR_CODE_NETWORK_ERROR = 3;
    private static final int ERROR_UNDEFINED = 4;
    private static final int ERROR_PLAYBACK_ERROR = 5;
    /**
     * Key of the Bundle entry holding the Tappx configuration string set in the Google mediation
     * setup.
     */
    private static final String SERVER_PARAMETER = "parameter";

    private TappxBanner banner;

    // Gives the listener bridge access to the error mapping
    public static AdError toAdError(AdmobBannerRenderer renderer, TappxAdError tappxError) {
        return renderer.getError(tappxError);
    }

    @Override
    public @NonNull View getView() {
        return banner;
    }

    public void loadBanner(
            @NonNull MediationBannerAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback)
    {
        String serverParameter = adConfiguration
                .getServerParameters()
                .getString(SERVER_PARAMETER);

        // A missing or empty parameter ends the load with code 1 before any Tappx object is
        // created.
        if(serverParameter == null || serverParameter.isEmpty()) {
            coil.intercept.a.l(ERROR_CODE_INVALID_SERVER_PARAMETER, "Invalid server parameter", DOMAIN, callback);
            return;
        }

        AdRequest adRequest = new AdRequest();
        // Tags the request as coming through Google mediation; the same request is later passed to
        // loadAd.
        adRequest.mediator("googlead");
        // The resolver gets the request as well as the parameter, so it may alter the request
        // before the load.
        String key = new AppKeyResolver().resolveAppKey(serverParameter, adRequest);

        // An unresolvable key is also reported as an invalid server parameter (code 1), with a
        // different message.
        if(key == null || key.isEmpty()) {
            coil.intercept.a.l(ERROR_CODE_INVALID_SERVER_PARAMETER, "Missing App key", DOMAIN, callback);
            return;
        }

        // Destroys any banner from an earlier call, so repeated loads do not leave an old ad
        // running.
        checkDestroyCurrentAd();
        banner = new TappxBanner(adConfiguration.getContext(), key);
        // Google's requested size is converted to a Tappx size before loading.
        banner.setAdSize(new AdSizeConverter().convert(adConfiguration.getAdSize()));
        // The bridge holds both this renderer and Google's callback and sends load success or
        // failure back to Google.
        banner.setListener(new MediationBridge(this, callback));
        banner.loadAd(adRequest);
    }

    private void checkDestroyCurrentAd()
    {
        if (banner != null)
            banner.destroy();
        banner = null;
    }

    @NonNull
    private AdError getError(TappxAdError tappxError) {
        // For example, NO_FILL gives code 2 "No Fill"; any other constant not listed gets code 4
        // and its name in lower case.
        switch (tappxError) {
            case NO_FILL:
                return new AdError(ERROR_CODE_NO_FILL, "No Fill", DOMAIN);
            case NETWORK_ERROR:
                return new AdError(ERROR_CODE_NETWORK_ERROR, "Network error", DOMAIN);
            default:
                // Locale.US keeps lower-casing the same on every device, since case rules differ
                // in some locales.
                return new AdError(ERROR_UNDEFINED, tappxError.toString().toLowerCase(Locale.US), DOMAIN);
        }
    }
}
