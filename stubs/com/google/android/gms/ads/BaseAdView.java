// Stand-in for Google Mobile Ads (play-services-ads, not served here). A banner: a load is
// answered on the main thread (or with no fill, see MobileAds) by a solid placeholder view of the
// ad size; the impression and a paid event of zero follow, and a tap on it counts as a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A load still queued on the main thread is dropped once destroy has set the flag.
 */
public class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private String adUnitId;
    private AdSize adSize;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (MobileAds.isNoFill()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
                }
                return;
            }
            responseInfo = new ResponseInfo();
            removeAllViews();
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            placeholder.setContentDescription("Ad");
            placeholder.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            // With no size set, this stub falls back to the 320x50 banner, whereas the real SDK
            // throws IllegalStateException if the ad size or unit id is unset when loadAd is
            // called.
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            addView(placeholder, new LayoutParams(size.getWidthInPixels(getContext()), size.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 0L));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
