// Stand-in for the Unity Ads SCAR v2300 ad listener com.unity3d.scar.adapter.v2300.scarads.b: joins a
// Unity ad handler to its ad. No ad SDK runs here, so it is never called.
package com.unity3d.scar.adapter.v2300.scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public class b {
    public final ScarBannerAdHandler a;
    public final a b;

    public b(ScarBannerAdHandler handler, a ad) {
        this.a = handler;
        this.b = ad;
    }
}
