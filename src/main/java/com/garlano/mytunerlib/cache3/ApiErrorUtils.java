package com.garlano.mytunerlib.cache3;

public final class ApiErrorUtils {
    public static boolean isRetryable(Throwable th) {
        if (!(th instanceof com.google.android.gms.common.api.ApiException)) {
            return false;
        }
        return org.chromium.support_lib_boundary.util.a.t(
                new Integer[]{}).contains(((com.google.android.gms.common.api.ApiException) th).getStatusCode());
    }
}
