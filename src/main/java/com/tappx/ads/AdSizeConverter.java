package com.tappx.ads;

import com.google.android.gms.ads.AdSize;
import com.tappx.sdk.android.TappxBanner;

/**
 * Turns the banner size that AdMob asks for into the Tappx size that fits it, written from
 * AdmobBannerRenderer: a leaderboard (728x90) and a medium rectangle (300x250) keep their size;
 * anything else is the standard 320x50 banner.
 */
public final class AdSizeConverter {
    public TappxBanner.AdSize convert(AdSize size) {
        if (size == null) return TappxBanner.AdSize.BANNER_320x50;
        if (size.getWidth() == 728 && size.getHeight() == 90) return TappxBanner.AdSize.BANNER_728x90;
        if (size.getWidth() == 300 && size.getHeight() == 250) return TappxBanner.AdSize.BANNER_300x250;
        return TappxBanner.AdSize.BANNER_320x50;
    }
}
