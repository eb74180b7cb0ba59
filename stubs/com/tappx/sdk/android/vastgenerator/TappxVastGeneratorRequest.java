// Stand-in for com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest (Tappx not served):
// a request for an instream ad's VAST URL (the app key it is made for).
package com.tappx.sdk.android.vastgenerator;

public final class TappxVastGeneratorRequest {
    public final String appKey;

    public TappxVastGeneratorRequest(String appKey) {
        this.appKey = appKey;
    }
}
