// Stand-in for the Smaato SDK's com.smaato.sdk.core.util.Objects (the ad SDK is not served):
// onNotNull hands a value to a consumer unless it is null; requireNonNull hands the value back and
// throws NullPointerException for null.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
