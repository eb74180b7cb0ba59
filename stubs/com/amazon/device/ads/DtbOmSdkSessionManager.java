// Stand-in for Amazon's ad SDK DtbOmSdkSessionManager, not served (ad SDKs get plain stand-ins): the measurement session of an ad; c is its deferred registration of a view over the ad (the stand-in measures nothing).
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public static void c(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
    }
}
