// Play Billing internal com.android.billingclient.api.zzcy (not served): zzb builds the logged
// event for a billing result; zza is the event version.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

public final class zzcy {
    public static final int zza = 1;

    private zzcy() {
    }

    public static zziw zzb(zzjd errorType, int operation, BillingResult result, String debugMessage, zzjk action) {
        return new zziw(errorType, operation, result.getResponseCode(),
                debugMessage != null ? debugMessage : result.getDebugMessage(), action);
    }
}
