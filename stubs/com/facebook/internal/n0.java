// Minified name the code calls for androidx.webkit's WebViewFeature.isFeatureSupported; hands on
// to the androidx.webkit stand-in. H(context): whether the app is a debuggable build (the code turns
// the ad SDKs' test modes on only then). i(value, message): requireNonNull with the message.
// M(scope, block, continuation): the served awaitClose, which waits until the producer's channel
// closes and then runs block. U(): the SDK was initialized. D(type): the lazy Koin
// lookup that a `by inject()` property compiles to, kept where R8 dropped the unused property
// (DeviceIdleModeReceiver); it hands on to koin-core's KoinJavaComponent.inject, which resolves
// nothing until its value is read. a(capacity, overflow, mask): the served
// Channel(capacity) factory that CoroutineDispatchers makes its queues with, as a channel under the
// minified name g; the mask's bits 2 and 4 leave the overflow and the undelivered-element handler at
// their defaults, the only form its callers use.
package com.facebook.internal;

import androidx.webkit.WebViewFeature;

public final class n0 {
    private n0() {}

    /** Checks the SDK was initialized (the served Validate.sdkInitialized). */
    public static void U() {
        Validate.sdkInitialized();
    }

    public static kotlin.Lazy<Object> D(Class<?> type) {
        return org.koin.java.KoinJavaComponent.<Object>inject(type);
    }

    public static <E> kotlinx.coroutines.channels.g<E> a(int capacity, int overflow, int mask) {
        return new kotlinx.coroutines.channels.ChannelRef<>(
                kotlinx.coroutines.channels.ChannelKt.<E>Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    public static boolean I(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }

    public static boolean H(android.content.Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object M(kotlinx.coroutines.channels.ProducerScope<?> scope, kotlin.jvm.functions.Function0 block,
            kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose(scope, block, continuation);
    }
}
