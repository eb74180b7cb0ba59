// Stand-in for the Ixnedor SDK's banner creator (the ad network is not served): makes the view of
// a banner that a request found.
package com.ixnedor.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public interface BannerCreator {
    View create(Context context);
}
