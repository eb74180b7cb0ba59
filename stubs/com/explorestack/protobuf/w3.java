// Minified helper com.explorestack.protobuf.w3 as the mediation code calls it: j builds the ad
// error (code, message, domain) a signal callback is told of.
package com.explorestack.protobuf;

import com.google.android.gms.ads.AdError;

public final class w3 {
    private w3() {
    }

    public static AdError j(int code, String message, String domain) {
        return new AdError(code, message, domain);
    }
}
