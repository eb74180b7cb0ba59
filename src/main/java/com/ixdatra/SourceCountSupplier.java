/*
 * Defers one of two state computations on a captured ConnectivityStateSource until invoke is
 * called.
 */
package com.ixdatra;

public final class SourceCountSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ConnectivityStateSource source;

    public SourceCountSupplier(ConnectivityStateSource connectivityStateSource, int kind) {
        this.kind = kind;
        this.source = connectivityStateSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 computes the primary state, and any other value computes the secondary state.
        // Both are computed on the same source each time invoke runs.
        switch (this.kind) {
            case 0:
                return ConnectivityStateSource.computePrimaryState(this.source);
            default:
                return ConnectivityStateSource.computeSecondaryState(this.source);
        }
    }
}
