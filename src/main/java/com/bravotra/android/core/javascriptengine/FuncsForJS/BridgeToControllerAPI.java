/*
 * Exposes callFunc to JavaScript running in a WebView and relays calls for the MFXController
 * namespace to ControllerEngine, tagged with the GUID given at construction. Calls naming any
 * other controller are logged and then dropped.
 */
package com.bravotra.android.core.javascriptengine.FuncsForJS;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.bravotra.android.core.DLog;
import com.bravotra.android.core.javascriptengine.ControllerEngine;

public class BridgeToControllerAPI {

    Context context;
    String mGuid, mType;

    public BridgeToControllerAPI(Context context, String guid, String type) {
        this.context = context;
        this.mGuid = guid;
        this.mType = type;
    }

    @JavascriptInterface
    public void callFunc(String controller, String function) {
        callFunc(controller, function, null);
    }

    @JavascriptInterface
    public void callFunc(String controller, String function, String arg1) {
        // A "Banner" prefix is swapped for mType, so with type "Interstitial" the call
        // "BannerClose" becomes "InterstitialClose".
        if(function.startsWith("Banner")) function = mType+ function.substring("Banner".length());
        DLog.v("BravotraSDK", "dbg: ### TAG calls callFunc(" + controller + ", " + function + ", " + arg1 + ") ###");
        if(controller.equalsIgnoreCase("MFXController")) {
            // JavaScript may send a real null or the strings "null" or "undefined" for a missing
            // argument, and all three route to the no-argument overload.
            if (arg1 != null && !arg1.equalsIgnoreCase("null") && !arg1.equalsIgnoreCase("undefined"))
                ControllerEngine.callControllerFunc(context, mGuid, function, arg1);
            else ControllerEngine.callControllerFunc(context, mGuid, function);
        }//Controller namespace
    }
}
