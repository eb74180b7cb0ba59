/*
 * Defers a context-based lookup until invoke is called. The kind value picks between building a
 * ConnectivityStateSource and reading through NetworkMonitor.
 */
package com.ixdatra;

import android.content.Context;

public final class ContextSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds the ConnectivityStateSource from the context, and any other value returns
        // NetworkMonitor.readConnectivityManager's result.
        switch (this.kind) {
            case 0:
                return ConnectivityStateSource.fromContext(this.context);
            default:
                return NetworkMonitor.readConnectivityManager(this.context);
        }
    }
}
