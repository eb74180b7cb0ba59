// Stand-in for Google's Mintegral mediation adapter, an ad SDK adapter not served
// here: b() is the adapter's SDK instance (the stand-in SDK's one instance for the process).
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

public final class MintegralMediationAdapter {
    private MintegralMediationAdapter() {
    }

    public static MBridgeSDK b() {
        return MBridgeSDKFactory.getMBridgeSDK();
    }
}
