// Stand-in for the MBridge SDK under the minified name com.mbridge.msdk.system.a, the instance
// MBridgeSDKFactory returns: keeps the consent status it is given (1 granted, 0 denied; the
// overload without a status leaves it unset, -1) and the do-not-track status (cloudx part).
package com.mbridge.msdk.system;

import android.content.Context;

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
}
