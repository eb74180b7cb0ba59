// Stand-in for the Ixnedor SDK's banner view (the ad network is not served): the view and the
// error message of its last failure.
package com.ixnedor.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerBase extends FrameLayout {
    public String errorMessage;

    public BannerBase(Context context) {
        super(context);
    }
}
