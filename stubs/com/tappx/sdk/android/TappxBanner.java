// Stand-in for the Tappx SDK, not served: a banner view. The stand-in loads nothing
// into it (made for an app key with a size and a listener, a load is answered on the
// main thread with no fill).
package com.tappx.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class TappxBanner extends FrameLayout {
    /** The banner sizes that Tappx serves, in dp. */
    public enum AdSize {
        BANNER_320x50, BANNER_300x250, BANNER_728x90
    }

    private String appKey;
    private AdSize adSize;
    private TappxBannerListener listener;
    private boolean destroyed;

    public TappxBanner(Context context) {
        super(context);
    }

    public TappxBanner(Context context, String appKey) {
        super(context);
        this.appKey = appKey;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onBannerLoadFailed(this, TappxAdError.NO_FILL);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
