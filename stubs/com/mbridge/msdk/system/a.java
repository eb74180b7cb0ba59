// Stand-in for the MBridge SDK under the minified name com.mbridge.msdk.system.a, the instance
// MBridgeSDKFactory returns: keeps the consent status it is given (1 granted, 0 denied; the
// overload without a status leaves it unset, -1) and the do-not-track status; it
// starts for an app id and key (blank id: refused) as CloudX's Mintegral initializer asks.
package com.mbridge.msdk.system;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.mbridge.msdk.out.SDKInitStatusListener;

import io.cloudx.standin.NetworkStartKt;
import kotlin.Unit;

import com.mbridge.msdk.MBridgeSDK;

public final class a implements MBridgeSDK {
    int consentStatus = -1;

    @Override
    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    Boolean doNotTrack;

    /** No consent status given: the status is unset. */
    public void setConsentStatus(Context context) {
        consentStatus = -1;
    }

    public void setDoNotTrackStatus(Context context, boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    String appId;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("appId", appId);
        configuration.put("appKey", appKey);
        return configuration;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        String id = configuration.get("appId");
        NetworkStartKt.startNetwork(id, () -> {
            listener.onInitFail("init error");
            return Unit.INSTANCE;
        }, () -> {
            appId = id;
            listener.onInitSuccess();
            return Unit.INSTANCE;
        });
    }
}
