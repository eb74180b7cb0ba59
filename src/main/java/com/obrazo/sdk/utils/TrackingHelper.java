package com.obrazo.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The measuring SDK's access to the device's services. */
public final class TrackingHelper {
    private static final TrackingHelper INSTANCE = new TrackingHelper();

    private TrackingHelper() {
    }

    public static TrackingHelper getInstance() {
        return INSTANCE;
    }

    /** Null where the device has no telephony service. */
    public TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
