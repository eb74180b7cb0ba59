package p.haeg.ads;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;

/**
 * What the engine reads of one loaded ad held for a network: its ids, texts, sizes, the data its
 * analysis extracted and its lifecycle. Each network's holder answers the parts it knows; a part
 * it does not know answers null (or does nothing), the way the holders themselves answer it.
 */
public interface AdHolder {

    @Nullable
    default AdSdk getSdk() {
        return null;
    }

    @Nullable
    default AdSdk getAdSdk() {
        return getSdk();
    }

    @Nullable
    default AdSdk getAdSdkType() {
        return getAdSdk();
    }

    @Nullable
    default AdSdk getMediatorSdk() {
        return getAdSdk();
    }

    @Nullable
    default String getAdId(@Nullable Object adObject) {
        return null;
    }

    @Nullable
    default String getAdRequestId(@Nullable Object adObject) {
        return getAdId(adObject);
    }

    @Nullable
    default String getAdUnitId() {
        return null;
    }

    @Nullable
    default String getPlacement() {
        return null;
    }

    @Nullable
    default String getPlacementId() {
        return getPlacement();
    }

    @Nullable
    default String getAdTitle() {
        return null;
    }

    @Nullable
    default String getAdSubtitle() {
        return null;
    }

    @Nullable
    default String getAdDescription() {
        return null;
    }

    @Nullable
    default String getAdvertiserName() {
        return null;
    }

    @Nullable
    default String getAdvertiser() {
        return getAdvertiserName();
    }

    @Nullable
    default String getNetworkName() {
        return null;
    }

    @Nullable
    default String getAdNetworkName() {
        return getNetworkName();
    }

    @Nullable
    default String getLandingPageUrl() {
        return null;
    }

    @Nullable
    default String getClickUrl() {
        return getLandingPageUrl();
    }

    @Nullable
    default String getCreativeId() {
        return null;
    }

    @Nullable
    default String getAdContent() {
        return null;
    }

    /** The ad's kind (an {@link AdType}). */
    @Nullable
    default Object getAdType() {
        return null;
    }

    /** The ad's size for its format. */
    @Nullable
    default Object getFormat() {
        return null;
    }

    @Nullable
    default Object getAdFormatType() {
        return getFormat();
    }

    @Nullable
    default Object getAdSize() {
        return getFormat();
    }

    /** The data the analysis extracted from the ad (an {@link AdDataFinder}). */
    @Nullable
    default Object getJsonHolder() {
        return null;
    }

    @Nullable
    default Object getAdData() {
        return getJsonHolder();
    }

    @Nullable
    default Object getAdHolder() {
        return getJsonHolder();
    }

    @Nullable
    default AdState getAdState() {
        return AdState.UNKNOWN;
    }

    @Nullable
    default ViewGroup getContainer() {
        return null;
    }

    @Nullable
    default ViewGroup getAdView() {
        return getContainer();
    }

    /** The ad is on display: the holder stops what it ran for the load (nothing, where it runs nothing). */
    default void stop() {
    }

    default void onAdLoaded(@Nullable Object adObject) {
    }

    default void resetAdData() {
    }

    default void reload() {
        resetAdData();
    }

    default void onRelease() {
    }

    default void onCleanup() {
    }

    default void release() {
    }

    default void destroy() {
    }
}
