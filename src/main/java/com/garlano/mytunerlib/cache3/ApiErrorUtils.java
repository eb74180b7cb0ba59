/*
 * Classifies a failure as retryable when it is a Play services ApiException whose status code is
 * among the seven listed CommonStatusCodes; any other throwable is not retryable.
 */
package com.garlano.mytunerlib.cache3;

public final class ApiErrorUtils {
    public static boolean isRetryable(Throwable th) {
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        if (!(th instanceof com.google.android.gms.common.api.ApiException)) {
            return false;
        }
        return org.chromium.support_lib_boundary.util.a.t(
                new Integer[]{
                        com.google.android.gms.common.api.CommonStatusCodes.NETWORK_ERROR,
                        com.google.android.gms.common.api.CommonStatusCodes.INTERNAL_ERROR,
                        com.google.android.gms.common.api.CommonStatusCodes.INTERRUPTED,
                        com.google.android.gms.common.api.CommonStatusCodes.TIMEOUT,
                        com.google.android.gms.common.api.CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL,
                        com.google.android.gms.common.api.CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE,
                        com.google.android.gms.common.api.CommonStatusCodes.RECONNECTION_TIMED_OUT
                }).contains(((com.google.android.gms.common.api.ApiException) th).getStatusCode());
    }
}
