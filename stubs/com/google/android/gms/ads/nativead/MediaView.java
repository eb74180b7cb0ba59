// Stand-in for Google Mobile Ads' media view (play-services-ads is not served here). The placeholder
// ad has no media, so it stays an empty frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
