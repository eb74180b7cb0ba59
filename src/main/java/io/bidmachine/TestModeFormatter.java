/*
 * Wraps the inherited message formatting so that, while GeoipInfo reports test mode, every result
 * is prefixed with "(TEST MODE) ".
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class TestModeFormatter extends io.bidmachine.media3.common.util.g {

    @Override
    public final String f(Object owner, String message, LazyValue messageSupplier, Throwable error) {
        String formattedMessage = super.f(owner, message, messageSupplier, error);
        // The flag is read on every call, so switching test mode affects later messages
        // immediately.
        return GeoipInfo.getInstance().testMode
                ? "(TEST MODE) " + formattedMessage
                : formattedMessage;
    }

    public TestModeFormatter(int i) {
        super(i);
    }
}
