// Stand-in for the Unity Ads SCAR adapter's load listener com.unity3d.scar.adapter.common.scarads.b:
// told when an ad has loaded. No ad SDK runs here.
package com.unity3d.scar.adapter.common.scarads;

public interface b {
    void onAdLoaded();
}
