package com.google.android.exoplayer2.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class r {
    public static void a(Context context, s listener) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            q callback = new q(listener);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
            telephonyManager.unregisterTelephonyCallback(callback);
        } catch (RuntimeException e) {
            s.a(listener, 5);
        }
    }
}
