/*
 * Defers building a log message for an AdError until get() is called, with kind choosing the
 * formatter.
 */
package io.bidmachine;

import io.bidmachine.utils.AdError;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyErrorMessage implements LazyValue {

    public final int kind;
    public final AdError error;

    public LazyErrorMessage(AdError error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 2 delegate to static describers; any other value, negatives included, yields
        // a fixed tracking-failure prefix followed by the error's string form.
        switch (this.kind) {
            case 0:
                return AdRequest.describeError(this.error);
            case 1:
                return AdResponseAdProcessCallback.describeError(this.error);
            case 2:
                return AdResponseAdProcessCallback.describeFailure(this.error);
            default:
                return "Dispatching tracking fail to server - " + this.error;
        }
    }
}
