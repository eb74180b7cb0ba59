/*
 * Keeps a message and a level code, and invoke returns the result of the matching IxdatraLog call.
 */
package com.ixdatra;

/**
 * Defers a IxdatraLog call until invoke; kind selects the level used.
 */
public final class LogMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String message;

    public LogMessageSupplier(String str, int kind) {
        this.kind = kind;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes run 0 debug, 1 info, 2 error and 3 warn, so error comes before warn. Any other
        // value, such as 4 or -1, falls to verbose.
        switch (this.kind) {
            case 0:
                return IxdatraLog.debugMessage(this.message);
            case 1:
                return IxdatraLog.infoMessage(this.message);
            case 2:
                return IxdatraLog.errorMessage(this.message);
            case 3:
                return IxdatraLog.warnMessage(this.message);
            default:
                return IxdatraLog.verboseMessage(this.message);
        }
    }
}
