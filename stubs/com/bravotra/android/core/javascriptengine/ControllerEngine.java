// Stand-in for the Bravotra SDK's JavaScript controller engine (an ad SDK's engine,
// held by no source file): the ad's script calls a controller's function through
// BridgeToControllerAPI; no controller runs here, so each call is logged and dropped.
package com.bravotra.android.core.javascriptengine;

import android.content.Context;

import com.bravotra.android.core.DLog;

public final class ControllerEngine {
    private ControllerEngine() {
    }

    public static void callControllerFunc(Context context, String guid, String function) {
        DLog.v("BravotraSDK", "no controller runs for " + guid + ": " + function + " dropped");
    }

    public static void callControllerFunc(Context context, String guid, String function, String arg) {
        DLog.v("BravotraSDK", "no controller runs for " + guid + ": " + function + "(" + arg + ") dropped");
    }
}
