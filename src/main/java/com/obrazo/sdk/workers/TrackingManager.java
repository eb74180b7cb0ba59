package com.obrazo.sdk.workers;

import android.content.Context;

/** The measuring SDK's context: the running application. */
public final class TrackingManager {

    private TrackingManager() {
    }

    public static Context getContext() {
        return io.bidmachine.media3.common.audio.b.w();
    }
}
