// Stand-in for the Mintegral (MBridge) SDK, an ad network not served here: the SDK type that
// MBridgeSDKFactory hands out.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);
}
