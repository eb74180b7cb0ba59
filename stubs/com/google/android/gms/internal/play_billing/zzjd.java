// Play Billing internal com.google.android.gms.internal.play_billing.zzjd (not served): the kind of
// a billing error that is logged.
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    BILLING_RESULT_UNSPECIFIED,
}
