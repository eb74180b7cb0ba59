/*
 * Reads the ad markup from an adcom Ad.Video at argument index 0 and returns it. MediaHelper's
 * state and lastState counters are stepped around the read.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class VideoAdmParser implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList uiFactory, SecureStorage provider) {
        Ad.Video video = (Ad.Video) uiFactory.get(0);
        // The inner assignment updates MediaHelper.state first, and branch is that new value plus
        // 47. For example, lastState 0 gives state 103 and branch 150.
        int branch = (MediaHelper.state = (MediaHelper.lastState + 103) % 128) + 47;
        MediaHelper.lastState = branch % 128;
        if (branch % 2 != 0) {
            video.getAdm();
            throw null;
        }
        String adm = video.getAdm();
        int current = MediaHelper.lastState;
        int next = current + 29;
        MediaHelper.state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        current += 9;
        MediaHelper.state = current % 128;
        return adm;
    }
}
