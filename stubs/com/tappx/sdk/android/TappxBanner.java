// Stand-in (adnets part) for the Tappx SDK, not served: a banner view. The stand-in loads nothing
// into it.
package com.tappx.sdk.android;

import android.content.Context;
import android.widget.FrameLayout;

public class TappxBanner extends FrameLayout {
    public TappxBanner(Context context) {
        super(context);
    }
}
