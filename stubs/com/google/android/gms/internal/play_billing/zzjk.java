// Play Billing internal com.google.android.gms.internal.play_billing.zzjk (not served): the
// broadcast action a logged billing event came with.
package com.google.android.gms.internal.play_billing;

public enum zzjk {
    BROADCAST_ACTION_UNSPECIFIED,
}
