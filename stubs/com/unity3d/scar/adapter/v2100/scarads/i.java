// Stand-in for the Unity Ads SCAR v2100 ad listener com.unity3d.scar.adapter.v2100.scarads.i: joins a
// Unity ad handler to its ad. No ad SDK runs here, so it is never called.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class i {
    public final ScarRewardedAdHandler a;
    public final e b;

    public i(ScarRewardedAdHandler handler, e ad) {
        this.a = handler;
        this.b = ad;
    }
}
