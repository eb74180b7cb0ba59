// Stand-in for the MBridge SDK's factory: one SDK instance for the process.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {
    private static final com.mbridge.msdk.system.a SDK = new com.mbridge.msdk.system.a();

    private MBridgeSDKFactory() {
    }

    public static com.mbridge.msdk.system.a getMBridgeSDK() {
        return SDK;
    }
}
