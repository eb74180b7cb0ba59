/*
 * A Snackbar callback that keeps the dismissal function passed to its constructor in a field.
 */
package com.tordato.countryradios.base.ui;

import com.google.android.material.snackbar.Snackbar$Callback;

import kotlin.jvm.functions.Function0;

public final class SnackbarUtils$Companion$make$1 extends Snackbar$Callback {
    public final Function0 $onDismissed;

    public SnackbarUtils$Companion$make$1(Function0 function0) {
        super();
        this.$onDismissed = function0;
    }
}
