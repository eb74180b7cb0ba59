// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.util.m: the outlier detection settings: b the base and c the longest ejection time
// (nanoseconds), d the most addresses that may be ejected, e the success-rate check's settings
// (null: off), f the failure-percentage check's (null: off).
package io.grpc.util;

import com.ironsource.adqualitysdk.sdk.resolver.eh;
import com.ironsource.adqualitysdk.sdk.resolver.nb;

public final class m {
    public final Long b;
    public final Long c;
    public final Integer d;
    public final nb e;
    public final eh f;

    public m(Long baseEjectionTime, Long maxEjectionTime, Integer maxEjectedCount, nb successRate, eh failurePercentage) {
        this.b = baseEjectionTime;
        this.c = maxEjectionTime;
        this.d = maxEjectedCount;
        this.e = successRate;
        this.f = failurePercentage;
    }
}
