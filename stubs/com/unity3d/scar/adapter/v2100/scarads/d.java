// Stand-in for the Unity Ads SCAR v2100 ad listener com.unity3d.scar.adapter.v2100.scarads.d: joins a
// Unity ad handler to its ad. No ad SDK runs here, so it is never called.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public class d {
    public final ScarBannerAdHandler a;
    public final c b;

    public d(ScarBannerAdHandler handler, c ad) {
        this.a = handler;
        this.b = ad;
    }
}
