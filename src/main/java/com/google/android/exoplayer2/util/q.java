package com.google.android.exoplayer2.util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

final class q extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final s a;

    public q(s listener) {
        this.a = listener;
    }

    @Override // TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        boolean isLTE;
        int override = info.getOverrideNetworkType();

        if (override == 3 || override == 4) {
            isLTE = true;
        } else {
            isLTE = override == 5;
        }
        s.a(a, isLTE ? 10 : 5);
    }
}
