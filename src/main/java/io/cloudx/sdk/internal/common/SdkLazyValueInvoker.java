/*
 * Produces a value on demand for many unrelated owners through one no-argument Kotlin function
 * class, whose selector, set once in the constructor, picks what invoke returns. Most branches
 * call a static method on another class, and cases 10, 11 and 13 to 15 build their value inline.
 * Nothing is cached in this class.
 */
package io.cloudx.sdk.internal.common;

import io.cloudx.sdk.internal.common.service.AppUptime;
import io.cloudx.sdk.internal.initialization.AdapterMetadataResolver;
import io.cloudx.sdk.internal.renderer.vast.VastParser;
import io.cloudx.sdk.internal.telemetry.TelemetryMetricsCollector;
import io.cloudx.sdk.internal.tracker.crash.CrashReportingService;
import io.cloudx.sdk.internal.util.ThreadUtils;
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider;
import io.ktor.util.d;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonElementSerializer;

import p.haeg.ads.on;

import sdk.network.data.remote.config.RemoteConfig;
import sdk.network.data.remote.speedtest.SpeedTestEngine;

public final class SdkLazyValueInvoker implements Function0 {
    // Selects which value this shared implementation produces.
    public final int selector;

    public SdkLazyValueInvoker(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SuspendableTimer.initialValue();
            case 1:
                return AppUptime.firstInitialValue();
            case 2:
                return AppUptime.secondInitialValue();
            case 3:
                return AdapterMetadataResolver.initialValue();
            case 4:
                return VastParser.initialValue();
            case 5:
                return TelemetryMetricsCollector.initialValue();
            case 6:
                return CrashReportingService.initialValue();
            case 7:
                return ThreadUtils.firstInitialValue();
            case 8:
                return ThreadUtils.secondInitialValue();
            case 9:
                return SDKBlockProvider.initialValue();
            case 10:
                // Monotonic milliseconds: nanoTime divided by 1,000,000 with truncation, so
                // 2,999,999 ns gives 2 ms. The origin is arbitrary, so the value is only
                // meaningful as a difference between two readings.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 11:
                return new d();
            case 12:
                return org.slf4j.d.c("io.ktor.client.plugins.SaveBody");
            case 13:
                // Cases 13 to 15 return a new, empty mutable collection on every call, so no two
                // callers share an instance; this map keeps insertion order.
                return new LinkedHashMap();
            case 14:
                return new ArrayList();
            case 15:
                return new ArrayList();
            case 16:
                // Builds an enum serializer named by the fully qualified class name over every
                // WeekDay constant; values() hands over a new array in declaration order each
                // call.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            case 17:
                // Same construction as case 16, over the Month constants.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            case 18:
                return JsonElementSerializer.b();
            case 19:
                return JsonElementSerializer.c();
            case 20:
                return JsonElementSerializer.d();
            case 21:
                return JsonElementSerializer.e();
            case 22:
                return JsonElementSerializer.f();
            case 23:
                return on.s();
            case 24:
                return RemoteConfig.initialValue();
            // Case 25 and any selector above it or below 0 fall through to the speed-test engine's
            // initial value.
            default:
                return SpeedTestEngine.initialValue();
        }
    }
}
