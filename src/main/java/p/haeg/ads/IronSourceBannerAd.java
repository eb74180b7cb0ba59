/*
 * Wraps a loaded banner object, held only through a weak reference, together with its mediation
 * extra data and a controller that loads, shows and releases it. Identity queries such as ad unit,
 * placement, size and network are answered from the extra data, while the network name, load, show
 * and markup key come from the controller. The wrapper's reported SDK is fixed, but the bidding
 * check also looks at the network in the extra data. destroy tears down the view listener, the
 * reference, the controller and the extra data, so the wrapper should not be used after it.
 */
package p.haeg.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class IronSourceBannerAd extends BaseAdWrapper {
    /**
     * Weak so the wrapper does not keep the banner alive; once it is collected, getAdContainer
     * returns null and destroy skips the listener reset.
     */
    public final WeakReference<Object> adRef;
    public final MediatorExtraData adData;
    public final AdDataFinder<Object> adController;

    public final boolean isBidding;


    public IronSourceBannerAd(Object banner, MediatorExtraData adInfo, AdDataFinder<Object> adController, boolean isBidding) {
        adRef = new WeakReference<>(banner);
        this.adData = adInfo;
        this.adController = adController;
        this.isBidding = isBidding;
    }



    @Override
    public @Nullable AdDataFinder<?> getAdLoader() {
        return adController;
    }

    @Override
    public @Nullable String getNetworkName() {
        // Returns null when no controller was supplied.
        if (adController != null) {
            return adController.getNetworkName();
        }
        return null;
    }

    @Override
    public @Nullable String getErrorMessage() {
        return null;
    }

    @Override
    public @Nullable String getPlacementId() {
        return null;
    }

    @Override
    public void onAdLoaded(@Nullable Object adContainersForIronSource) {
        // The argument is ignored; the controller loads from the weak reference stored at
        // construction.
        adController.load(adRef);
    }

    @Override
    public boolean isIronSourceBidding() {
        // True if the extra data's network is either listed SDK, or if the wrapper was built with
        // isBidding set; for example another network with isBidding false gives false.
        return getAdNetwork() == AdSdk.IRONSOURCE || getAdNetwork() == AdSdk.LEVELPLAY || isBidding;
    }

    @Override
    public @Nullable String getPlacement() {
        return adData.getPlacement();
    }

    @Override
    public @NonNull AdSize getAdFormat() {
        return adData.getAdSize(AdFormat.BANNER);
    }

    @Override
    public void onHostResume(Activity activity) {
    }

    @Override
    public void onHostStart() {
    }

    @Override
    public @NonNull AdSdk getSdk() {
        return AdSdk.IRONSOURCE;
    }

    @Override
    public @NonNull AdSdk getAdNetwork() {
        return adData.getSdk();
    }

    @Override
    public @Nullable ViewGroup getAdContainer() {
        // A collected banner or one that is not a ViewGroup yields null.
        if (adRef.get() instanceof ViewGroup) {
            return (ViewGroup) adRef.get();
        }
        return null;
    }

    @Override
    public @NonNull String getAdUnitId() {
        return adData.getAdUnitId();
    }

    @Override
    public @NonNull String getAdMarkup(@Nullable Object adLoader) {
        // The argument is unused; the markup is the controller's ad key.
        return adController.getAdKey();
    }

    @Override
    public void destroy() {
        // The listener must be detached before clear(), since after that the view can no longer be
        // reached.
        if (adRef.get() != null) {
            if (adRef.get() instanceof ViewGroup) {
                ((ViewGroup) adRef.get()).setOnHierarchyChangeListener(null);
            }
        }
        adRef.clear();
        adController.release();
        adData.clear();
    }

    @Override
    public void showAd() {
        adController.show();
    }
}
