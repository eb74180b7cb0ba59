// Stand-in for the minified name com.google.android.datatransport.cct.internal.t: one log event of
// a log request, as the uploader builds it from a stored event.
package com.google.android.datatransport.cct.internal;

public final class t {
    public final long a;
    public final Integer b;
    public final p_2 c;
    public final long d;
    public final byte[] e;
    public final String f;
    public final long g;
    public final w h;
    public final q i;

    public t(long eventTimeMs, Integer eventCode, p_2 complianceData, long eventUptimeMs,
            byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds,
            w networkConnectionInfo, q experimentIds) {
        this.a = eventTimeMs;
        this.b = eventCode;
        this.c = complianceData;
        this.d = eventUptimeMs;
        this.e = sourceExtension;
        this.f = sourceExtensionJsonProto3;
        this.g = timezoneOffsetSeconds;
        this.h = networkConnectionInfo;
        this.i = experimentIds;
    }
}
