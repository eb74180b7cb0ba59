// Play Billing internal com.google.android.gms.internal.play_billing.zziw (not served): one logged
// billing event (error kind, operation, response code, debug message, broadcast action).
package com.google.android.gms.internal.play_billing;

public final class zziw {
    public final zzjd errorType;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;
    public final zzjk broadcastAction;

    public zziw(zzjd errorType, int operation, int responseCode, String debugMessage, zzjk broadcastAction) {
        this.errorType = errorType;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.broadcastAction = broadcastAction;
    }
}
