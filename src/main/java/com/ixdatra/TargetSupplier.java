/*
 * Defers one of five lookups until invoke runs, picking it by kind and casting the stored target
 * to the type that lookup needs.
 */
package com.ixdatra;

import android.app.Application;

public final class TargetSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    /**
     * Kind must match the target's type, or invoke throws ClassCastException.
     */
    public TargetSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConfigBuilder.fromConfig((Config) this.target);
            case 1:
                return AppIdentity.fromApplication((Application) this.target);
            case 2:
                return NetworkMonitor.readActiveNetworkInfo((NetworkMonitor) this.target);
            case 3:
                return TraceRepository.computeValue((TraceRepository) this.target);
            // Any other kind, negatives included, treats the target as a ConsentDialog.
            default:
                return ConsentDialog.inflaterOf((ConsentDialog) this.target);
        }
    }
}
