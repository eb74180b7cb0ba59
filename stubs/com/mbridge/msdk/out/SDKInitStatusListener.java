// Stand-in for the Mintegral (MBridge) SDK, not served: told whether its
// initialisation succeeded.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
