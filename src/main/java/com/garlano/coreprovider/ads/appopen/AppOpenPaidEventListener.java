/*
 * Handles each paid event for an app-open ad. It writes the converted value into the holder's load
 * result, passes that result and the value to the tracer step, and reports the revenue to the
 * IronSource ad-quality SDK under the ad unit's nickname. Any failure while reporting is caught
 * and recorded in Crashlytics, so it never leaves the callback.
 */
package com.garlano.coreprovider.ads.appopen;

import com.garlano.coreprovider.ads.domain.AdFormat;
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;
import com.garlano.coreprovider.ads.domain.PaidAdValue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdsExtensionsKt;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AppOpenPaidEventListener implements OnPaidEventListener {

    public final AppOpenAdHolder adHolder;
    public final AdMobAppOpen adUnitHolder;

    public AppOpenPaidEventListener(
            AppOpenAdHolder adHolder,
            AdMobAppOpen adUtHolder) {
        this.adHolder = adHolder;
        this.adUnitHolder = adUtHolder;
    }

    @Override
    public final void onPaidEvent(AdValue value) {

        adHolder.hasResponseIdChanged();

        // Replaces adState with a copy that carries the converted paid value; it is read back just
        // below, so the tracer step receives the updated result.
        adHolder.adState = AdRequestLoadResult.copy(adHolder.adState,  null, false,
                0, false, null, null, AdsExtensionsKt.toDomain(value), 1023);

        AdRequestLoadResult adState = adHolder.adState;
        com.airbnb.lottie.network.c callback = adHolder.callback;
        PaidAdValue paidAdValue = AdsExtensionsKt.toDomain(value);
        ((AppOpenManager) callback.a_3).tracer.getClass();
        io.valnetra.c.B(AdFormat.APP_OPEN_AD, adState, paidAdValue);

        String str = adUnitHolder.getConfig().getNickname();

        // The ad type is always sent as UNKNOWN and the network as ADMOB, whatever the ad.
        ISAdQualityAdType type = ISAdQualityAdType.UNKNOWN;
        long valueMicros = value.getValueMicros();
        ISAdQualityMediationNetwork network = ISAdQualityMediationNetwork.ADMOB;
        try {
            ISAdQualityCustomMediationRevenue it = new ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(network)
                    .setAdType(type)
                    .setPlacement(str)
                    .setRevenue((double) valueMicros / 1000000)
                    .build();
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(it);
        } catch (Throwable th) {
            timber.log.e.a.getClass();
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }
}
