/*
 * Supplies the banner ad size to the display placement builder, while the orientation flag is
 * passed on to the base class.
 */
package io.bidmachine;

import android.util.Size;

import io.bidmachine.banner.BannerAdParams;
import io.bidmachine.displays.DisplayPlacementBuilder;
import io.bidmachine.unified.UnifiedAdParams;

public final class BannerSizeProvider extends DisplayPlacementBuilder {

    public BannerSizeProvider(boolean inverseOrientation) {
        super(inverseOrientation);
    }

    @Override
    public final Size getAdSize(ContextProvider contextProvider, UnifiedAdParams adUnit) {
        // Params that are not BannerAdParams throw ClassCastException here.
        BannerAdParams bannerPlacement = (BannerAdParams) adUnit;
        return bannerPlacement.getBannerRequest().bannerSize.toSize();
    }
}
