/*
 * Runs one deferred call chosen by kind: kind 0 passes an IabResult to an AdformAd's handleResult,
 * and any other kind passes a String message to an ErrorListener's onError.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.IabResult;
import io.bidmachine.rendering.internal.ErrorListener;
import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.adform.AdformAd;

public final class ActionRunnable implements Task2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onRun() {
        // The casts assume target and argument match the kind, so a mismatch throws
        // ClassCastException when the task runs, not when it is built.
        switch (kind) {
            case 0:
                ((AdformAd) target).handleResult((IabResult) argument);
                break;
            default:
                ((ErrorListener) target).onError((String) argument);
        }
    }
}
