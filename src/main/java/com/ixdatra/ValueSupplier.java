/*
 * Defers a computation on a captured AppIdentity until invoke is called.
 */
package com.ixdatra;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppIdentity source;

    public ValueSupplier(AppIdentity appIdentity, int kind) {
        this.kind = kind;
        this.source = appIdentity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns the primary value and any other kind returns the secondary value. Both
        // are computed when invoke runs, not at construction.
        switch (this.kind) {
            case 0:
                return AppIdentity.computePrimaryValue(this.source);
            default:
                return AppIdentity.computeSecondaryValue(this.source);
        }
    }
}
