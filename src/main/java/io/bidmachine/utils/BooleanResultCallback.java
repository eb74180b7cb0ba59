/*
 * Turns a boolean result into MRAID callback calls: a true result reports success and notifies the
 * host, and completion is then reported whatever the result was.
 */
package io.bidmachine.utils;

import io.bidmachine.iab.utils.MraidResultCallback;
import io.bidmachine.unified.UnifiedCallback;
import io.bidmachine.util.ResultListener;

public final class BooleanResultCallback implements ResultListener {

    public final MraidResultCallback callback;
    public final UnifiedCallback host;

    public BooleanResultCallback(UnifiedCallback host, MraidResultCallback mraidResultCallback) {
        this.host = host;
        this.callback = mraidResultCallback;
    }

    @Override
    public final void onResult(Object result) {
        // A result that is not a Boolean throws ClassCastException, and a null result throws
        // NullPointerException, so onComplete is skipped in those cases.
        if (((Boolean) result).booleanValue()) {
            this.callback.onSuccess();
            ((androidx.compose.runtime.tooling.b) this.host).l0();
        }
        this.callback.onComplete();
    }
}
