/*
 * Defers formatting a Boolean flag message until get is called. Kind 0 uses describeFlag and any
 * other kind uses describeFlagUpdate.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyFlagValue implements LazyValue {

    public final int kind;
    public final Boolean flag;

    public LazyFlagValue(int kind, Boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BidMachine.describeFlag(this.flag);
            default:
                return BidMachine.describeFlagUpdate(this.flag);
        }
    }
}
