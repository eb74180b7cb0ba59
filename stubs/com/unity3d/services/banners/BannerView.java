// Stand-in for Unity Ads' banner view com.unity3d.services.banners.BannerView: a layout the SCAR
// banner would be placed in. Unity Ads is not served, so it stays empty.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
