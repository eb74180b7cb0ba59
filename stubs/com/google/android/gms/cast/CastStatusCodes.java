// Stand-in for the Cast status codes (play-services-cast, not served here): names a code for the
// logs.
package com.google.android.gms.cast;

public final class CastStatusCodes {
    public static String getStatusCodeString(int statusCode) {
        return "status code " + statusCode;
    }
}
