// Stand-in for the Unity Ads SCAR v2300 ad listener com.unity3d.scar.adapter.v2300.scarads.e: joins a
// Unity ad handler to its ad. No ad SDK runs here, so it is never called.
package com.unity3d.scar.adapter.v2300.scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class e {
    public final ScarRewardedAdHandler a;
    public final c b;

    public e(ScarRewardedAdHandler handler, c ad) {
        this.a = handler;
        this.b = ad;
    }
}
