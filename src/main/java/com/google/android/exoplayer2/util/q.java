/*
 * Telephony callback that turns each display-info change into a network type code and reports it
 * to the given s monitor.
 */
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
        boolean is5gNsa;
        int override = info.getOverrideNetworkType();

        // NR NSA, NSA mmWave and NR advanced overrides map to 10; any other override, including
        // none, maps to 5, and s.a ignores a report equal to the stored type.
        if (override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE) {
            is5gNsa = true;
        } else {
            is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        }
        s.a(a, is5gNsa ? 10 : 5);
    }
}
