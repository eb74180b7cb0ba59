package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;

import java.lang.ref.WeakReference;

/**
 * The holder of a loaded Mintegral interstitial: the ad (held weakly), its mediation data, and the
 * Mintegral config and feature manager it was made with.
 */
public class MintegralInterstitialAdData extends AdMediatorBase implements AdHolder {

    public final AdFeatureManager featureManager;
    public final MediatorExtraData adWrapper;
    public final MintegralInterstitialConfig config;

    public MintegralInterstitialAdData(Object ad, AdFeatureManager featureManager, MediatorExtraData adWrapper,
            @Nullable MintegralInterstitialConfig config, @Nullable EventBus eventBus) {
        super(null, eventBus);
        setAdReference(new WeakReference<>(ad));
        this.featureManager = featureManager;
        this.adWrapper = adWrapper;
        this.config = config;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adWrapper.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.MINTEGRAL;
    }

    @NonNull
    @Override
    public AdSdk getMediatorSdk() {
        return adWrapper.getMediatorSdk();
    }
}
